// Stand-in for the game's ItemTags: makes item tag keys.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static TagKey<Item> create(Identifier id) { return new TagKey<>(id); }
}
