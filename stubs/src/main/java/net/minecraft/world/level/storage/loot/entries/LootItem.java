// Stand-in for the game's LootItem: a loot entry of one item.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.ItemLike;

public class LootItem {
    public static Supplier<JsonObject> lootTableItem(ItemLike item) {
        String name = BuiltInRegistries.ITEM.getKey(item.asItem()).toString();
        return () -> DataProvider.json("type", "minecraft:item", "name", name);
    }
}
