// Stand-in for the game's LootContextParamSets: loot table kinds (BLOCK is "minecraft:block").
package net.minecraft.world.level.storage.loot.parameters;

public enum LootContextParamSets {
    BLOCK
}
