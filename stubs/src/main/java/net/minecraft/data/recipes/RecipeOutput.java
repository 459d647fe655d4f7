// Stand-in for the game's RecipeOutput: takes each recipe by its id.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

@FunctionalInterface
public interface RecipeOutput {
    void accept(Identifier id, JsonObject recipe);
}
