package net.ralsavo.decorz.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.ralsavo.decorz.block.DZModBlocks;

public class DZBlockTagsProvider extends BlockTagsProvider {
    public DZBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // Tags are written under the decorz namespace.
        super(output, lookupProvider, "decorz");
    }

    /**
     * Any block added to DZModBlocks joins the pickaxe tag automatically, with no exceptions.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Cache the tag builder to keep the code clean
        var pickaxeTag = this.tag(BlockTags.MINEABLE_WITH_PICKAXE);

        // Add every block registered in DZModBlocks to the pickaxe tag
        DZModBlocks.getAllBlocks().forEach(block -> pickaxeTag.add(block.get()));
    }
}
