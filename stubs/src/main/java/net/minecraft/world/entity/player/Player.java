// Stand-in for the game's Player: only where it looks and whether it sneaks.
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class Player {
    private final Vec3 lookAngle;
    private final boolean shiftKeyDown;

    public Player(Vec3 lookAngle, boolean shiftKeyDown) {
        this.lookAngle = lookAngle;
        this.shiftKeyDown = shiftKeyDown;
    }

    public Vec3 getLookAngle() {
        return lookAngle;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    /** The horizontal direction nearest the look; north when looking straight up or down. */
    public Direction getDirection() {
        if (lookAngle.x == 0 && lookAngle.z == 0) return Direction.NORTH;
        if (Math.abs(lookAngle.x) > Math.abs(lookAngle.z)) return lookAngle.x > 0 ? Direction.EAST : Direction.WEST;
        return lookAngle.z > 0 ? Direction.SOUTH : Direction.NORTH;
    }
}
