// Stand-in for the game's RecipeProvider: builds recipes; its Runner writes data/<ns>/recipe/.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) { this.output = output; }

    protected abstract void buildRecipes();

    protected ShapedBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedBuilder(category, result, count, new ArrayList<>(), new LinkedHashMap<>());
    }

    protected Criterion has(ItemLike item) { return new Criterion(item); }

    static String id(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()).toString(); }

    static JsonObject resultJson(ItemLike item, int count) { return DataProvider.json("id", id(item), "count", count); }

    /** An unlock condition: no builder keeps it, as no advancement is written. */
    public record Criterion(ItemLike item) {
    }

    public record ShapedBuilder(RecipeCategory category, ItemLike result, int count, List<String> pattern,
            Map<String, String> key) {
        public ShapedBuilder pattern(String row) {
            pattern.add(row);
            return this;
        }

        public ShapedBuilder define(char symbol, ItemLike item) {
            // A repeated symbol silently overwrites its item here; the game's builder throws for
            // it.
            key.put(String.valueOf(symbol), id(item));
            return this;
        }

        public ShapedBuilder unlockedBy(String name, Criterion criterion) { return this; }

        public void save(RecipeOutput output) {
            // Writes the category name lowercased, e.g. "building_blocks", where the game writes a
            // book category such as "building"; the pattern, key and unlock checks the game makes
            // are skipped.
            output.accept(BuiltInRegistries.ITEM.getKey(result.asItem()), DataProvider.json("type", "minecraft:crafting_shaped",
                    "category", category.name().toLowerCase(), "pattern", pattern, "key", key, "result", resultJson(result, count)));
        }
    }

    public abstract static class Runner implements DataProvider {
        private final PackOutput output;
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            this.output = output;
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        @Override
        public int run() throws IOException {
            Map<Path, JsonElement> files = new LinkedHashMap<>();
            createRecipeProvider(registries.join(),
                    (id, recipe) -> DataProvider.putNew(files, output.file("data", "recipe", id), recipe)).buildRecipes();
            return DataProvider.writeAll(files);
        }
    }
}
