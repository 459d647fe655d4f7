// Stand-in for the game's LootPool: its builder of rolls, entries and conditions.
package net.minecraft.world.level.storage.loot;

import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }

    /** Entries and conditions are given as their JSON, e.g. from LootItem. */
    public static final class Builder implements Supplier<JsonObject> {
        private final JsonObject pool = new JsonObject();

        public Builder setRolls(ConstantValue rolls) {
            pool.addProperty("rolls", rolls.value());
            return this;
        }

        public Builder add(Supplier<JsonObject> entry) {
            DataProvider.append(pool, "entries", entry.get());
            return this;
        }

        public Builder when(Supplier<JsonObject> condition) {
            DataProvider.append(pool, "conditions", condition.get());
            return this;
        }

        @Override
        public JsonObject get() { return pool; }
    }
}
