// Stand-in for the game's RecipeCategory: the recipe book tabs the project uses.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS, DECORATIONS
}
