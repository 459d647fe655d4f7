// Replacement for the betterblockz library's ModBlocks: its own blocks by name, each with a block item.
package net.ralsavo.betterblockz.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralsavo.betterblockz.BetterBlockZ;
import net.ralsavo.betterblockz.util.ModColorSets.SetColor;
import net.ralsavo.betterblockz.util.ModProps;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(BetterBlockZ.MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(BetterBlockZ.MODID);

    /** cyber_light_<colour>_blockz_0 for each colour, then blockz_core_blockz_0. */
    public static final Map<String, DeferredBlock<Block>> VARIANTS = new LinkedHashMap<>();

    static {
        for (SetColor color : SetColor.values()) {
            register(color.withPrefix("cyber_light") + "_blockz_0");
        }
        register("blockz_core_blockz_0");
    }

    private static void register(String name) {
        DeferredBlock<Block> block = BLOCKS.registerBlock(name, Block::new, props -> ModProps.cyberLight(BlockStateProperties.LIT));
        ITEMS.registerSimpleBlockItem(block);
        VARIANTS.put(name, block);
    }
}
