// Stand-in for the game's LootItemBlockStatePropertyCondition: the block state has given values.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;

public final class LootItemBlockStatePropertyCondition implements Supplier<JsonObject> {
    private final JsonObject condition;

    private LootItemBlockStatePropertyCondition(Block block) {
        condition = DataProvider.json("condition", "minecraft:block_state_property",
                "block", BuiltInRegistries.BLOCK.getKey(block).toString());
    }

    /**
     * Returns the finished condition, while the game returns a builder that build() turns into the
     * condition.
     */
    public static LootItemBlockStatePropertyCondition hasBlockStateProperties(Block block) {
        return new LootItemBlockStatePropertyCondition(block);
    }

    public LootItemBlockStatePropertyCondition setProperties(StatePropertiesPredicate.Builder properties) {
        condition.add("properties", properties.get());
        return this;
    }

    @Override
    public JsonObject get() { return condition; }
}
