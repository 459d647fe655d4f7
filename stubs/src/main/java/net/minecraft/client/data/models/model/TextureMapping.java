// Stand-in for the game's TextureMapping: the texture of each slot of a model.
package net.minecraft.client.data.models.model;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.resources.model.sprite.Material;

public class TextureMapping {
    private final Map<TextureSlot, Material> slots = new EnumMap<>(TextureSlot.class);

    public TextureMapping put(TextureSlot slot, Material material) {
        slots.put(slot, material);
        return this;
    }

    Material get(TextureSlot slot) { return slots.get(slot); }
}
