// Replacement for the betterblockz library's mod class, which the loader constructs before DecorZ.
package net.ralsavo.betterblockz;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.ralsavo.betterblockz.block.ModBlocks;

@Mod(BetterBlockZ.MODID)
public class BetterBlockZ {
    public static final String MODID = "betterblockz";

    public BetterBlockZ(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.ITEMS.register(modEventBus);
    }
}
