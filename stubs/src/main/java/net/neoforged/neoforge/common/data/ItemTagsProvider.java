// Stand-in for NeoForge's ItemTagsProvider: item tags, written to data/<ns>/tags/item/.
package net.neoforged.neoforge.common.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.TagsProvider;
import net.minecraft.world.item.Item;

/**
 * Unlike NeoForge's, which extends IntrinsicHolderTagsProvider, this extends plain TagsProvider.
 */
public abstract class ItemTagsProvider extends TagsProvider<Item> {
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        super(output, lookupProvider, modId, BuiltInRegistries.ITEM);
    }
}
