/*
 * Registers the data providers for models, language, block and item tags, recipes and loot tables
 * when the client GatherDataEvent is fired. Providers that read registries receive the event's
 * lookup provider. Loot tables come from a LootTableProvider wrapping DZBlockLootSubProvider under
 * the block parameter set.
 */
package net.ralsavo.decorz.datagen;

import java.util.List;
import java.util.Set;

import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * The main entry point for the Data Generation system. Hooks into NeoForge's GatherDataEvent
 * to feed definitions to the datagen providers.
 */
@EventBusSubscriber(modid = "decorz")
public class DZDataGenerators {

    
    /**
     * Only the Client variant of GatherDataEvent is subscribed, so these providers run only when
     * that event is fired.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent.Client event) {
       

        
        event.createProvider(DZModModelProvider::new);
        event.createProvider(DZLangProvider::new);

        // The tag providers need the registry lookup future as well as the output, so they are
        // built in lambdas rather than from constructor references.
        event.createProvider(out -> new DZBlockTagsProvider(out, event.getLookupProvider()));
        event.createProvider(out -> new DZItemTagsProvider(out, event.getLookupProvider()));

        event.createProvider(DZRecipeRunner::new);

        // The cast selects the createProvider overload whose factory receives both output and
        // lookup provider. The empty set means no extra table ids are required.
        event.createProvider((GatherDataEvent.DataProviderFromOutputLookup) (output, lookupProvider) ->
            new LootTableProvider(
                    output,
                    Set.of(),
                    List.of(new LootTableProvider.SubProviderEntry(DZBlockLootSubProvider::new, LootContextParamSets.BLOCK)),
                    lookupProvider));
    }
}
