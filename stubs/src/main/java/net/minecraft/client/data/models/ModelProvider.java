// Stand-in for the game's ModelProvider: writes block states, models and item models under assets/.
package net.minecraft.client.data.models;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class ModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;

    public ModelProvider(PackOutput output, String modId) {
        this.output = output;
        this.modId = modId;
    }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    /** A file written twice (e.g. two models under one id) fails the run before anything is written. */
    @Override
    public int run() throws IOException {
        Map<Path, JsonElement> files = new LinkedHashMap<>();
        registerModels(new BlockModelGenerators(
                state -> DataProvider.putNew(files,
                        output.file("assets", "blockstates", BuiltInRegistries.BLOCK.getKey(state.block())), state.json()),
                (id, model) -> DataProvider.putNew(files, output.file("assets", "models", id), model),
                (item, model) -> DataProvider.putNew(files,
                        output.file("assets", "items", BuiltInRegistries.ITEM.getKey(item)), DataProvider.json("model", model))),
                new ItemModelGenerators());
        return DataProvider.writeAll(files);
    }

    @Override
    public String getName() { return "Model Definitions - " + modId; }
}
