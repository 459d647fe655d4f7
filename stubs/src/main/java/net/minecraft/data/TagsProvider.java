// Stand-in for the game's tag provider base: writes data/<ns>/tags/<registry>/<path>.json files.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final String modId;
    private final Registry<T> registry;
    private final Map<TagKey<T>, TagAppender> tags = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
            Registry<T> registry) {
        this.output = output;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
        this.registry = registry;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender tag(TagKey<T> key) { return tags.computeIfAbsent(key, k -> new TagAppender()); }

    @Override
    public int run() throws IOException {
        tags.clear();
        // This stub waits on the lookup and writes every file itself, returning a count, unlike
        // the game, whose run writes through a CachedOutput and returns a CompletableFuture.
        addTags(lookupProvider.join());
        Map<Path, JsonObject> files = new LinkedHashMap<>();
        String dir = "tags/" + registry.key().location().getPath();
        tags.forEach((key, tag) -> files.put(output.file("data", dir, key.location()), DataProvider.json("values", tag.values)));
        return DataProvider.writeAll(files);
    }

    @Override
    public String getName() { return "Tags for " + registry.key().location() + " mod id " + modId; }

    public final class TagAppender {
        private final JsonArray values = new JsonArray();

        public TagAppender add(T value) {
            values.add(registry.getKey(value).toString());
            return this;
        }
    }
}
