// Stand-in for the game's Orientation: the direction of a redstone update (none is passed here).
package net.minecraft.world.level.redstone;

public final class Orientation {
    private Orientation() {
    }
}
