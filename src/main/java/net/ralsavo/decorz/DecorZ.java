/*
 * Mod entry point: the constructor subscribes common setup, attaches the block, item and
 * creative-tab deferred registers to the mod event bus, and subscribes this instance to the game
 * event bus. During common setup the registered block families are handed to the core variant
 * registry.
 */
package net.ralsavo.decorz;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.ralsavo.decorz.block.DZModBlocks;
import net.ralsavo.decorz.item.DZModItems;

import org.slf4j.Logger;

@Mod(DecorZ.MODID)
public class DecorZ {
    public static final String MODID = "decorz";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DecorZ(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        DZModBlocks.register(modEventBus);
        DZModItems.register(modEventBus);
        DZModCreativeTabs.register(modEventBus);

        NeoForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the variant sync to the main thread after the parallel setup phase,
        // so the registry calls are not made concurrently with other mods' setup.
        event.enqueueWork(() -> {
            DZModBlocks.registerWithCore();
            LOGGER.info("Variants synced.");
        });
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
    }
}
