// Stand-in for the game's BlockModelGenerators: the outputs a model provider's code writes to.
package net.minecraft.client.data.models;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Only the three outputs exist here; the game's class also carries the many helper methods that
 * build common block models.
 */
public class BlockModelGenerators {
    public final Consumer<BlockStateGenerator> blockStateOutput;
    public final BiConsumer<Identifier, JsonObject> modelOutput;
    public final BiConsumer<Item, JsonObject> itemModelOutput;

    public BlockModelGenerators(Consumer<BlockStateGenerator> blockStateOutput,
            BiConsumer<Identifier, JsonObject> modelOutput, BiConsumer<Item, JsonObject> itemModelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.modelOutput = modelOutput;
        this.itemModelOutput = itemModelOutput;
    }

    /** A block's block state file. */
    public interface BlockStateGenerator {
        Block block();

        JsonObject json();
    }
}
