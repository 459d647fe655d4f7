// Stand-in for NeoForge's LanguageProvider: writes assets/<modId>/lang/<locale>.json.
package net.neoforged.neoforge.common.data;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final String locale;
    /**
     * Keys keep their insertion order here, unlike NeoForge's LanguageProvider, which holds them
     * in a TreeMap and so writes them sorted.
     */
    private final Map<String, String> data = new LinkedHashMap<>();

    public LanguageProvider(PackOutput output, String modId, String locale) {
        this.output = output;
        this.modId = modId;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    /** A key added twice fails the run. */
    public void add(String key, String value) { DataProvider.putNew(data, key, value); }

    public void add(Block block, String value) { add(block.getDescriptionId(), value); }

    @Override
    public int run() throws IOException {
        data.clear();
        addTranslations();
        return DataProvider.writeAll(Map.of(output.file("assets", "lang", Identifier.fromNamespaceAndPath(modId, locale)),
                DataProvider.GSON.toJsonTree(data)));
    }

    @Override
    public String getName() { return "Languages: " + locale; }
}
