// Stand-in for the game's MultiPartGenerator: a block state of parts, each shown on a condition.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;

public record MultiPartGenerator(Block block, JsonObject json) implements BlockModelGenerators.BlockStateGenerator {
    public static MultiPartGenerator multiPart(Block block) { return new MultiPartGenerator(block, new JsonObject()); }

    /** The condition is what ConditionBuilder.build() gives. */
    public MultiPartGenerator with(JsonObject condition, MultiVariant variant) {
        DataProvider.append(json, "multipart", DataProvider.json("when", condition, "apply", variant.toJson()));
        return this;
    }
}
