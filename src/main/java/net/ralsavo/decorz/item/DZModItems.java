/*
 * Holds the item register for the "decorz" namespace, and register attaches it to the mod event
 * bus so its entries are registered.
 */
package net.ralsavo.decorz.item;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * DeferredRegister for DecorZ items.
 */
public class DZModItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("decorz");

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
