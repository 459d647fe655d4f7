// Stand-in for NeoForge's BlockTagsProvider: block tags, written to data/<ns>/tags/block/.
package net.neoforged.neoforge.common.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.TagsProvider;
import net.minecraft.world.level.block.Block;

/**
 * Unlike NeoForge's, which extends IntrinsicHolderTagsProvider, this extends plain TagsProvider.
 */
public abstract class BlockTagsProvider extends TagsProvider<Block> {
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        super(output, lookupProvider, modId, BuiltInRegistries.BLOCK);
    }
}
