// Stand-in for the game's LootTableProvider: writes its sub-providers' tables to data/<ns>/loot_table/.
package net.minecraft.data.loot;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/** requiredTables is not checked. */
public record LootTableProvider(PackOutput output, Set<?> requiredTables, List<SubProviderEntry> subProviders,
        CompletableFuture<HolderLookup.Provider> registries) implements DataProvider {
    @Override
    public int run() throws IOException {
        Map<Path, JsonObject> files = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            String type = "minecraft:" + entry.paramSet().name().toLowerCase();
            entry.provider().apply(registries.join()).collect(
                    (id, table) -> DataProvider.putNew(files, output.file("data", "loot_table", id), table.toJson(type)));
        }
        return DataProvider.writeAll(files);
    }

    @Override
    public String getName() { return "Loot Tables"; }

    /**
     * Takes only block loot sub-providers, where the game's entry takes any loot table
     * sub-provider.
     */
    public record SubProviderEntry(Function<HolderLookup.Provider, ? extends BlockLootSubProvider> provider,
            LootContextParamSets paramSet) {
    }
}
