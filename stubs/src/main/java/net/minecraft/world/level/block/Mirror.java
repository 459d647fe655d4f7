// Stand-in for the game's Mirror: LEFT_RIGHT swaps north and south, FRONT_BACK east and west.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Direction mirror(Direction dir) {
        return switch (this) {
            case LEFT_RIGHT -> dir.getAxis() == Direction.Axis.Z ? dir.getOpposite() : dir;
            case FRONT_BACK -> dir.getAxis() == Direction.Axis.X ? dir.getOpposite() : dir;
            case NONE -> dir;
        };
    }
}
