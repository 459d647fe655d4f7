// Stand-in for the game's LootTable: its builder of pools and functions.
package net.minecraft.world.level.storage.loot;

import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;

public class LootTable {
    public static Builder lootTable() { return new Builder(); }

    public static final class Builder {
        private final JsonObject table = new JsonObject();

        public Builder withPool(LootPool.Builder pool) {
            DataProvider.append(table, "pools", pool.get());
            return this;
        }

        public Builder apply(Supplier<JsonObject> function) {
            DataProvider.append(table, "functions", function.get());
            return this;
        }

        /** The table as written, of the given type, e.g. "minecraft:block". */
        public JsonObject toJson(String type) {
            return DataProvider.json("type", type, "pools", table.get("pools"), "functions", table.get("functions"));
        }
    }
}
