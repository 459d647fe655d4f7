/*
 * Generates block loot tables for every block in DZModBlocks. generate sends BaseMultiFaceBlock
 * instances to createMultiFacePanelDrop, and every other block drops itself. The multi-face table
 * has one pool per face property, each gated on that face being true. getKnownBlocks returns the
 * same list that generate walks, so the base provider expects a table for each of them.
 */
package net.ralsavo.decorz.datagen;

import java.util.List;
import java.util.Set;

import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.decorz.block.DZModBlocks;
import net.ralsavo.decorz.block.core.BaseMultiFaceBlock;

import org.jetbrains.annotations.NotNull;

public class DZBlockLootSubProvider extends BlockLootSubProvider {

    protected DZBlockLootSubProvider(HolderLookup.Provider registries) {
        // An empty set is passed as the explosion-resistant set, and the default feature flags are
        // used.
        super(Set.of(), FeatureFlags.DEFAULT_FLAGS, registries);
    }

    /**
     * The six face booleans a multi-face block may set, one pool per entry.
     */
    private static final List<BooleanProperty> FACES = List.of(
            BlockStateProperties.UP, BlockStateProperties.DOWN,
            BlockStateProperties.NORTH, BlockStateProperties.SOUTH,
            BlockStateProperties.EAST, BlockStateProperties.WEST);

    // Loops through every defined block
    @Override
    protected void generate() {

        for (DeferredBlock<Block> blockHolder : DZModBlocks.getAllBlocks()) {
            Block block = blockHolder.get();

            // A multi-face block can hold several panels in one position, so its drops depend on
            // which faces are set.
            if (block instanceof BaseMultiFaceBlock) {
                add(block, createMultiFacePanelDrop(block));
            } else {
                dropSelf(block);
            }
        }
    }

    /*
     * Loops through every face boolean of the block and generates a drop pool,
     * giving one drop per active panel. The use of 6 pools allows one pool per
     * panel to trigger and roll independently.
     */
    protected LootTable.Builder createMultiFacePanelDrop(Block block) {

        LootTable.Builder builder = LootTable.lootTable();

        // Each pool rolls once and only when its face is true. A block with UP and NORTH set
        // therefore drops two items, and a block with a single face drops one.
        for (BooleanProperty face : FACES) {
            builder.withPool(
                    LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0f))
                            .add(LootItem.lootTableItem(block))
                            .when(LootItemBlockStatePropertyCondition
                                    .hasBlockStateProperties(block)
                                    .setProperties(StatePropertiesPredicate.Builder.properties()
                                            .hasProperty(face, true))));
        }

        // Explosion decay is applied to the whole table, so items from every pool can be lost when
        // the block is destroyed by an explosion.
        return builder.apply(ApplyExplosionDecay.explosionDecay());
    }

    @NotNull
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // This must list the same blocks that generate() covers. If the two differ, the base
        // provider reports a known block with no table.
        return DZModBlocks.getAllBlocks().stream().map(DeferredBlock::get).toList();
    }

}
