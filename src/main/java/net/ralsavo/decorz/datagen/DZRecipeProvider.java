/*
 * Generates the DecorZ crafting and stonecutting recipes at data-generation time. buildRecipes
 * runs four passes in a fixed order, and each pass writes to the inherited recipe output. The
 * first three build shaped recipes: light panels from BetterBlockZ light blocks, number decals
 * from the core block with paper and dye, and a transparent light block. The last pass adds
 * stonecutter conversions inside each block group. A pass skips a recipe without error when a
 * lookup returns null, so a missing variant only means that recipe is not generated.
 */
package net.ralsavo.decorz.datagen;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;
import net.ralsavo.betterblockz.util.ModColorSets;
import net.ralsavo.decorz.block.DZModBlocks;
import net.ralsavo.decorz.block.builder.BlockType;

public class DZRecipeProvider extends RecipeProvider {

    public DZRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    @Override
    protected void buildRecipes() {
        cyberLightPanels();
        numberDecals();
        transparentRecipes();

        // Build stonecutting recipes
        buildStonecutterRecipes();
    }

    private void cyberLightPanels() {
        for (ModColorSets.SetColor color : ModColorSets.SetColor.values()) {
            // Get from BetterBlockZ registry
            var source = ModBlocks.VARIANTS.get("cyber_light_" + color.id() + "_blockz_0");
            var panel = DZModBlocks.CYBER_LIGHT.get(color, BlockType.PANEL);

            if (source == null || panel == null) {
                continue;
            }
            
            // Two rows of three source blocks give six panels.
            shaped(RecipeCategory.BUILDING_BLOCKS, panel.get().asItem(), 6)
                .pattern("###")
                .pattern("###")
                .define('#', source.get())
                .unlockedBy("has_block", has(source.get()))
                .save(output);
        }
    }
    /**
     * Number decal recipes (8 per set from core + paper + dye).
     */
    private void numberDecals() {
        // The core block is looked up once, and if it is missing, no decal recipe is generated for
        // any colour.
        var coreBlockHolder = ModBlocks.VARIANTS.get("blockz_core_blockz_0");
        if (coreBlockHolder == null) {
            return;
        }
        for (ModColorSets.SetColor color : ModColorSets.SetColor.values()) {
            var decalBlock = DZModBlocks.NUMBER.get(color, BlockType.DECAL);
            if (decalBlock == null) {
                continue;
            }
        
            // Four core blocks at the corners, four paper around the centre and one dye of the
            // matching colour give eight decals.
            shaped(RecipeCategory.DECORATIONS, decalBlock.get().asItem(), 8)
                .pattern("MPM")
                .pattern("PDP")
                .pattern("MPM")
                .define('M', coreBlockHolder.get())
                .define('P', Items.PAPER)
                .define('D', color.getDye())
                .unlockedBy("has_blockz_core", has(coreBlockHolder.get()))
                .save(output);
        }
    }

    /**
     * Standalone transparent family + transparent blocks
     */
    private void transparentRecipes() {
        DZModBlocks.StandaloneFamilyDef transparentDef = DZModBlocks.TRANSPARENT_LIGHT;

        if (transparentDef.blocks() == null || transparentDef.blocks().isEmpty()) {
            return;
        }

        // Only one block of the family gets a recipe, and it is whichever value the map yields
        // first.
        DeferredBlock<Block> targetBlock = transparentDef.blocks().values().iterator().next();

        var coreBlockHolder = ModBlocks.VARIANTS.get("blockz_core_blockz_0");

        if (coreBlockHolder == null || targetBlock == null) {
            return;
        }
        
            // Glowstone dust sits in the corners, glass on the edges and a core block in the
            // centre, giving eight blocks.
            shaped(RecipeCategory.BUILDING_BLOCKS, targetBlock.get().asItem(), 8)
                .pattern("GLG")
                .pattern("LML")
                .pattern("GLG")
                .define('M', coreBlockHolder.get())
                .define('G', Items.GLOWSTONE_DUST)
                .define('L', Items.GLASS)
                .unlockedBy("has_blockz_core", has(coreBlockHolder.get()))
                .save(output);
    }

    /**
     * Stonecutting recipes for all color families and standalone families.
     */
    private void buildStonecutterRecipes() {
        // Color families
        for (DZModBlocks.ColorFamilyDef def : DZModBlocks.getColorFamilyDefs()) {
            for (ModColorSets.SetColor color : ModColorSets.SetColor.values()) {
                Map<BlockType, DeferredBlock<Block>> colorGroup = def.blocks().get(color);
                // A group with zero or one block has nothing to convert between, so it is skipped.
                if (colorGroup == null || colorGroup.size() <= 1) {
                    continue;
                }

                Iterator<DeferredBlock<Block>> iter = colorGroup.values().iterator();
                // The first block in the map's iteration order becomes the shared input, and each
                // remaining block gets a one-to-one recipe from it. A group of four yields three
                // recipes, and there are none in reverse.
                DeferredBlock<Block> inputBlock = iter.next();
                ItemLike sourceItem = inputBlock.get().asItem();

                while (iter.hasNext()) {
                    DeferredBlock<Block> targetBlock = iter.next();
                    SingleItemRecipeBuilder.stonecutting(Ingredient.of(sourceItem), RecipeCategory.BUILDING_BLOCKS, targetBlock.get().asItem(), 1)
                        .unlockedBy("has_" + inputBlock.getId().getPath(), has(sourceItem))
                        .save(output, "decorz:" + targetBlock.getId().getPath() + "_from_stonecutter");
                }
            }
        }

        // Standalone families
        for (DZModBlocks.StandaloneFamilyDef def : DZModBlocks.getStandaloneFamilyDefs()) {
            // The same first-block-to-all-others rule applies to each standalone family, with no
            // per-colour layer.
            Map<BlockType, DeferredBlock<Block>> standaloneGroup = def.blocks();
            if (standaloneGroup == null || standaloneGroup.size() <= 1) {
                continue;
            }

            Iterator<DeferredBlock<Block>> iter = standaloneGroup.values().iterator();
            DeferredBlock<Block> inputBlock = iter.next();
            ItemLike sourceItem = inputBlock.get().asItem();

            while (iter.hasNext()) {
                DeferredBlock<Block> targetBlock = iter.next();
                SingleItemRecipeBuilder.stonecutting(Ingredient.of(sourceItem), RecipeCategory.BUILDING_BLOCKS, targetBlock.get().asItem(), 1)
                    .unlockedBy("has_" + inputBlock.getId().getPath(), has(sourceItem))
                    .save(output, "decorz:" + targetBlock.getId().getPath() + "_from_stonecutter");
            }
        }
    }
}
