// Stand-in for the game's ConstantValue: a fixed number, such as a pool's rolls.
package net.minecraft.world.level.storage.loot.providers.number;

public record ConstantValue(float value) {
    public static ConstantValue exactly(float value) { return new ConstantValue(value); }
}
