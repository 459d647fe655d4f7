package net.ralsavo.decorz.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ItemTagsProvider;

public class DZItemTagsProvider extends ItemTagsProvider {
    public DZItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "decorz");
    }

    /**
     * No item tags are added, so this provider writes an empty set.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Leave this empty unless we explicitly want to add our blocks as mineable
        // items, etc.
    }
}
