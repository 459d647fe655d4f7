// Stand-in for the game's BlockLootSubProvider: the loot table of each block.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class BlockLootSubProvider {
    private final Map<Block, LootTable.Builder> tables = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlags flags, HolderLookup.Provider registries) {
    }

    protected abstract void generate();

    /** The blocks that must each have a table. */
    protected abstract Iterable<Block> getKnownBlocks();

    protected void add(Block block, LootTable.Builder table) { DataProvider.putNew(tables, block, table); }

    /** One of the block's item, if the block survives the explosion that broke it. */
    protected void dropSelf(Block block) {
        add(block, LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0f))
                .add(LootItem.lootTableItem(block)).when(() -> DataProvider.json("condition", "minecraft:survives_explosion"))));
    }

    /** Runs generate and gives each table under its id, blocks/<path> in the block's namespace. */
    void collect(BiConsumer<Identifier, LootTable.Builder> out) {
        tables.clear();
        generate();
        for (Block block : getKnownBlocks()) {
            if (!tables.containsKey(block)) {
                throw new IllegalStateException("Missing loot table for block " + BuiltInRegistries.BLOCK.getKey(block));
            }
        }
        tables.forEach((block, table) -> out.accept(BuiltInRegistries.BLOCK.getKey(block).withPrefix("blocks/"), table));
    }
}
