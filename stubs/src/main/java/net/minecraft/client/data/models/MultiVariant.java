// Stand-in for the game's MultiVariant: the model choices of one block state or part.
package net.minecraft.client.data.models;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.math.Quadrant;

import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.data.DataProvider;
import net.minecraft.util.random.WeightedList;

public record MultiVariant(WeightedList<Variant> variants) {
    /** One variant is written as its object, several as an array; a 0° turn is left out. */
    public JsonElement toJson() {
        List<JsonObject> list = variants.values().stream().map(v -> DataProvider.json("model", v.model().toString(),
                "x", degrees(v.xRot()), "y", degrees(v.yRot()))).toList();
        return list.size() == 1 ? list.get(0) : DataProvider.GSON.toJsonTree(list);
    }

    private static Integer degrees(Quadrant rotation) { return rotation.degrees == 0 ? null : rotation.degrees; }
}
