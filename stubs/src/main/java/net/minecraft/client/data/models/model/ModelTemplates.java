// Stand-in for the game's ModelTemplates: the shared templates the project uses.
package net.minecraft.client.data.models.model;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public class ModelTemplates {
    public static final ModelTemplate FLAT_ITEM =
            new ModelTemplate(Optional.of(Identifier.parse("minecraft:item/generated")), Optional.empty(), TextureSlot.LAYER0);
}
