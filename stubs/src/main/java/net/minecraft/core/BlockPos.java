// Stand-in for the game's BlockPos: integer block coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos relative(Direction dir) {
        return new BlockPos(x + dir.getStepX(), y + dir.getStepY(), z + dir.getStepZ());
    }

    @Override
    public String toString() {
        // Prints "x y z", unlike the game's BlockPos, whose text reads BlockPos{x=…, y=…, z=…}.
        return x + " " + y + " " + z;
    }
}
