// Stand-in for the game's BlockTags: the block tags the project uses.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = new TagKey<>(Identifier.parse("minecraft:mineable/pickaxe"));
}
