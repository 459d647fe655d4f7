/*
 * Declares item tag keys for data generation to reference, each built from a namespace and path.
 */
package net.ralsavo.decorz.datagen;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class DZModTags {
        public static class Items {
                /**
                 * Uses the shared "c" namespace rather than decorz, so steel ingots tagged by
                 * other mods match too.
                 */
                public static final TagKey<Item> STEEL_INGOT = tag("c", "ingots/steel");

                private static TagKey<Item> tag(String namespace, String name) {
                        return ItemTags.create(Identifier.fromNamespaceAndPath(namespace, name));
                }
        }
}
