/*
 * Connects DZRecipeProvider to data generation. The base runner takes the pack output and the
 * pending registry lookup, then calls createRecipeProvider with the resolved lookup and a recipe
 * output. getName gives the label shown for this provider.
 */
package net.ralsavo.decorz.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

public class DZRecipeRunner extends RecipeProvider.Runner {

    public DZRecipeRunner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        return new DZRecipeProvider(registries, output);
    }

    @Override
    public String getName() {
        return "DecorZ Recipes";
    }
}
