// Stand-in for the game's DataProvider: writes generated files; holds the stand-ins' JSON helpers.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /** Writes this provider's files and returns how many it wrote. */
    int run() throws IOException;

    String getName();

    /** Puts a new entry; a key that already has one fails the run. */
    static <K, V> void putNew(Map<K, V> map, K key, V value) {
        if (map.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate " + key);
    }

    /** A JSON object of the given keys and values, in order; null values are left out. */
    static JsonObject json(Object... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) json.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return json;
    }

    /** Adds the value to the array under key, made if missing. */
    static void append(JsonObject json, String key, JsonElement value) {
        if (!json.has(key)) json.add(key, new JsonArray());
        json.getAsJsonArray(key).add(value);
    }

    static int writeAll(Map<Path, ? extends JsonElement> files) throws IOException {
        for (var file : files.entrySet()) {
            Files.createDirectories(file.getKey().getParent());
            Files.writeString(file.getKey(), GSON.toJson(file.getValue()) + "\n");
        }
        return files.size();
    }
}
