// Stand-in for the game's SingleItemRecipeBuilder: one-input recipes (stonecutting).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public final class SingleItemRecipeBuilder {
    private final JsonObject recipe;

    private SingleItemRecipeBuilder(JsonObject recipe) { this.recipe = recipe; }

    public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result,
            int count) {
        return new SingleItemRecipeBuilder(DataProvider.json("type", "minecraft:stonecutting",
                "ingredient", RecipeProvider.id(ingredient.item()), "result", RecipeProvider.resultJson(result, count)));
    }

    public SingleItemRecipeBuilder unlockedBy(String name, RecipeProvider.Criterion criterion) { return this; }

    /**
     * Saves without any unlock criterion, which the game's builder refuses by throwing.
     */
    public void save(RecipeOutput output, String id) { output.accept(Identifier.parse(id), recipe); }
}
