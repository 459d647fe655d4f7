// Stand-in for the game's BuiltInRegistries: one live registry per key.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        // Only three registries exist in this stub, unlike the game's many, so any other key
        // throws.
        return (Registry<T>) List.of(BLOCK, ITEM, CREATIVE_MODE_TAB).stream()
                .filter(r -> r.key().equals(key)).findFirst().orElseThrow();
    }
}
