// Stand-in for the game's ItemModelUtils: the item model of an item file.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;

public class ItemModelUtils {
    public static JsonObject plainModel(Identifier model) {
        return DataProvider.json("type", "minecraft:model", "model", model.toString());
    }
}
