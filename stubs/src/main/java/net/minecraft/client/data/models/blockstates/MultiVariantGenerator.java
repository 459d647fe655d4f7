// Stand-in for the game's MultiVariantGenerator: a block state file of "variants", one per state.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.world.level.block.Block;

public record MultiVariantGenerator(Block block, JsonObject json) implements BlockModelGenerators.BlockStateGenerator {
    public static MultiVariantGenerator dispatch(Block block) {
        return new MultiVariantGenerator(block, new JsonObject());
    }

    public MultiVariantGenerator with(PropertyDispatch<?> dispatch) {
        JsonObject variants = new JsonObject();
        dispatch.variants.forEach((key, variant) -> variants.add(key, variant.toJson()));
        // The game's generator rejects a property that the block does not have; this stub writes
        // the dispatch's keys without checking them against the block.
        json.add("variants", variants);
        return this;
    }
}
