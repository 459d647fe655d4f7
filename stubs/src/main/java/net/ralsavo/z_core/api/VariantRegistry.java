// Replacement for the z_core library's VariantRegistry: keeps the families of blocks that are
// variants of one another, under the mod id that handed them in.
package net.ralsavo.z_core.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

import org.slf4j.Logger;

public class VariantRegistry {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Map<String, List<List<Block>>> FAMILIES = new LinkedHashMap<>();

    public static void registerFamily(String modId, List<? extends Supplier<? extends Block>> blocks) {
        List<Block> family = blocks.stream().<Block>map(Supplier::get).toList();
        FAMILIES.computeIfAbsent(modId, id -> new ArrayList<>()).add(family);
        LOGGER.info("{} family: {}", modId, family.stream().map(BuiltInRegistries.BLOCK::getKey).toList());
    }

    /** The families each mod handed in, in order. */
    public static Map<String, List<List<Block>>> getFamilies() {
        return FAMILIES;
    }
}
