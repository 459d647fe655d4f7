/*
 * Registers one creative-mode tab for the mod through a deferred register and fills it with an
 * item for every entry in DZModBlocks.BLOCKS, shown under a white cyber-light lantern icon;
 * register must be handed the mod event bus for the tab to be created.
 */
package net.ralsavo.decorz;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralsavo.betterblockz.util.ModColorSets;
import net.ralsavo.decorz.block.DZModBlocks;
import net.ralsavo.decorz.block.builder.BlockType;

public class DZModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, DecorZ.MODID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = TABS.register("decorz_tab",
    () -> CreativeModeTab.builder()
    .title(Component.translatable("itemGroup.decorz"))
    .icon(() -> new ItemStack(DZModBlocks.CYBER_LIGHT.get(ModColorSets.SetColor.WHITE, BlockType.LANTERN).get()))
    .displayItems((params, output) -> {
        // Each block entry is accepted as an item, which works because DZModBlocks.registerBlock
        // gives every block it registers a simple block item.
        DZModBlocks.BLOCKS.getEntries()
            .forEach(block -> output.accept(block.get()));
    })
    .build());

    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
