// Stand-in for the game's ScheduledTickAccess, handed to shape updates.
package net.minecraft.world.level;

public interface ScheduledTickAccess {
}
