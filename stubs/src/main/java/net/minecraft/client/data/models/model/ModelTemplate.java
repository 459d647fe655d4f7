// Stand-in for the game's ModelTemplate: writes a model of a parent and textures.
package net.minecraft.client.data.models.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public record ModelTemplate(Optional<Identifier> parent, Optional<String> suffix, TextureSlot... slots) {
    /** Writes the model <ns>:block/<path><suffix> of the block and returns that id. */
    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, JsonObject> output) {
        Identifier key = BuiltInRegistries.BLOCK.getKey(block);
        return create(Identifier.fromNamespaceAndPath(key.getNamespace(), "block/" + key.getPath() + suffix.orElse("")),
                textures, output);
    }

    /** Writes the model under the given id, as it is, and returns it. */
    public Identifier create(Identifier id, TextureMapping textures, BiConsumer<Identifier, JsonObject> output) {
        Map<String, String> texturesJson = new LinkedHashMap<>();
        for (TextureSlot slot : slots) {
            texturesJson.put(slot.name().toLowerCase(), textures.get(slot).texture().toString());
        }
        output.accept(id, DataProvider.json("parent", parent.map(Identifier::toString).orElse(null), "textures", texturesJson));
        return id;
    }
}
