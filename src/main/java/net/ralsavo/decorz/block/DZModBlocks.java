/*
 * Declares the mod's block families and registers every block together with a matching block item
 * during static initialisation. A color family builds one set of block types per SetColor value,
 * while a standalone family builds one set under a fixed prefix; both go through registerFamily,
 * which records each block in ALL_BLOCKS, and the family definitions are kept in two lists.
 * register attaches the block register to the mod bus, and registerWithCore, called later, groups
 * the recorded blocks into variant families for the core library.
 */
package net.ralsavo.decorz.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralsavo.betterblockz.util.ModColorSets.SetColor;
import net.ralsavo.betterblockz.util.ModProps;
import net.ralsavo.decorz.DecorZ;
import net.ralsavo.decorz.block.builder.BlockType;
import net.ralsavo.decorz.item.DZModItems;
import net.ralsavo.z_core.api.VariantRegistry;

public class DZModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(DecorZ.MODID);

    /**
     * These lists sit above the family constants because static initialisers run in textual order,
     * so they must already exist when registerColorFamily and registerStandaloneFamily add to
     * them.
     */
    private static final List<DeferredBlock<Block>> ALL_BLOCKS = new ArrayList<>();
    private static final List<ColorFamilyDef> COLOR_FAMILY_DEFS = new ArrayList<>();
    private static final List<StandaloneFamilyDef> STANDALONE_FAMILY_DEFS = new ArrayList<>();

    // --- Family Definition Records ---

    public record ColorFamilyDef(
        String texturePrefix,
        String textureSuffix,
        String textureNamespace,
        Map<SetColor, Map<BlockType, DeferredBlock<Block>>> blocks
    ) {
        /**
         * Joins the parts with underscores, e.g. prefix number and suffix decal give number_<color
         * id>_decal.
         */
        public String textureFor(SetColor color) {
            return texturePrefix + "_" + color.id() + "_" + textureSuffix;
        }
        public DeferredBlock<Block> get(SetColor color, BlockType type) {
            // Every SetColor value has an entry, since registerColorFamily fills one per color; a
            // type the family was not built with yields null.
            return blocks.get(color).get(type);
        }
    }

    public record StandaloneFamilyDef(
        String textureName,
        String textureNamespace,
        Map<BlockType, DeferredBlock<Block>> blocks
    ) {
        public DeferredBlock<Block> get(BlockType type) {
            return blocks.get(type);
        }
    }

    // --- Family Declarations ---

    public static final ColorFamilyDef CYBER_LIGHT = registerColorFamily(
        "cyber_light", "blockz_0", "betterblockz",
        () -> ModProps.cyberLight(BlockStateProperties.LIT),
        BlockType.PANEL, BlockType.STRIP, BlockType.CUT_PANEL,
        BlockType.PLATE, BlockType.COVER, BlockType.FLAT_LAMP,
        BlockType.HEXAGON_LAMP, BlockType.LANTERN, BlockType.QUAD_LANTERN
    );

    /**
     * Registers one DECAL block per color, each built from the properties the method reference
     * returns.
     */
    public static final ColorFamilyDef NUMBER = registerColorFamily(
        "number", "decal", "decorz",
        ModProps::number_decal,
        BlockType.DECAL
    );

    /**
     * Standalone, so there is no color loop: exactly one block, named transparent_light_plate.
     */
    public static final StandaloneFamilyDef TRANSPARENT_LIGHT = registerStandaloneFamily(
        "transparent_light", "transparent", "decorz",
        () -> ModProps.cyberLight(BlockStateProperties.LIT),
        BlockType.PLATE
    );

    // --- Public Helpers ---

    public static List<ColorFamilyDef> getColorFamilyDefs() {
        // Returns a read-only view, so later additions to the backing list still show through.
        return Collections.unmodifiableList(COLOR_FAMILY_DEFS);
    }

    public static List<StandaloneFamilyDef> getStandaloneFamilyDefs() {
        return Collections.unmodifiableList(STANDALONE_FAMILY_DEFS);
    }

    public static List<DeferredBlock<Block>> getAllBlocks() {
        return Collections.unmodifiableList(ALL_BLOCKS);
    }

    // --- Internal Registration ---

    private static ColorFamilyDef registerColorFamily(
            String prefix, String textureSuffix, String namespace,
            Supplier<BlockBehaviour.Properties> props, BlockType... types) {
        // LinkedHashMap keeps the colors in SetColor declaration order.
        Map<SetColor, Map<BlockType, DeferredBlock<Block>>> colorMap = new LinkedHashMap<>();
        for (SetColor color : SetColor.values()) {
            String id = color.withPrefix(prefix);
            // Every color gets the same type list, so all inner maps share one key set;
            // registerWithCore depends on this.
            Map<BlockType, DeferredBlock<Block>> family = registerFamily(id, props, types);
            colorMap.put(color, family);
        }
        ColorFamilyDef def = new ColorFamilyDef(prefix, textureSuffix, namespace,
            Collections.unmodifiableMap(colorMap));
        COLOR_FAMILY_DEFS.add(def);
        return def;
    }

    private static StandaloneFamilyDef registerStandaloneFamily(
            String blockPrefix, String textureName, String textureNamespace,
            Supplier<BlockBehaviour.Properties> props, BlockType... types) {
        Map<BlockType, DeferredBlock<Block>> family = registerFamily(blockPrefix, props, types);
        StandaloneFamilyDef def = new StandaloneFamilyDef(textureName, textureNamespace, family);
        STANDALONE_FAMILY_DEFS.add(def);
        return def;
    }

    private static Map<BlockType, DeferredBlock<Block>> registerFamily(
            String prefix, Supplier<BlockBehaviour.Properties> props, BlockType... types) {
        Map<BlockType, DeferredBlock<Block>> family = new LinkedHashMap<>();
        for (BlockType type : types) {
            // The registry name is prefix, underscore, suffix: prefix transparent_light with PLATE
            // gives transparent_light_plate.
            DeferredBlock<Block> block = registerBlock(prefix + "_" + type.suffix, type.factory, props);
            family.put(type, block);
            ALL_BLOCKS.add(block);
        }
        return Collections.unmodifiableMap(family);
    }

    private static <T extends Block> DeferredBlock<T> registerBlock(
            String name, Function<BlockBehaviour.Properties, T> factory,
            Supplier<BlockBehaviour.Properties> properties) {
        // The lambda ignores the properties the register passes in and returns the supplier's
        // result, so each block is built from whatever the family's supplier produces; the block
        // item is registered right after against the same holder.
        DeferredBlock<T> block = BLOCKS.registerBlock(name, factory, props -> properties.get());
        DZModItems.ITEMS.registerSimpleBlockItem(block);
        return block;
    }

    private static <T extends Block> DeferredBlock<T> registerBlock(
            String name, Function<BlockBehaviour.Properties, T> factory, Block source) {
        return registerBlock(name, factory, () -> BlockBehaviour.Properties.ofFullCopy(source));
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

    /**
     * For each color family it registers one group per color holding all of that color's types,
     * then one group per type holding that type in every color; with 9 types and N colors,
     * CYBER_LIGHT yields N groups of 9 and 9 groups of N. Each standalone family yields one group.
     */
    public static void registerWithCore() {
        for (ColorFamilyDef def : COLOR_FAMILY_DEFS) {
            for (SetColor color : SetColor.values()) {
                Map<BlockType, DeferredBlock<Block>> f = def.blocks().get(color);
                if (f != null && !f.isEmpty()) {
                    VariantRegistry.registerFamily(DecorZ.MODID, new ArrayList<>(f.values()));
                }
            }
            if (!def.blocks().isEmpty()) {
                // The first color's key set stands for every color, which holds because
                // registerColorFamily builds each color from the same type list.
                Set<BlockType> types = def.blocks().values().iterator().next().keySet();
                for (BlockType bt : types) {
                    List<DeferredBlock<Block>> sameTypeAcrossColors = new ArrayList<>();
                    for (SetColor color : SetColor.values()) {
                        Map<BlockType, DeferredBlock<Block>> cf = def.blocks().get(color);
                        if (cf != null) {
                            DeferredBlock<Block> b = cf.get(bt);
                            if (b != null) sameTypeAcrossColors.add(b);
                        }
                    }
                    if (!sameTypeAcrossColors.isEmpty()) {
                        VariantRegistry.registerFamily(DecorZ.MODID, sameTypeAcrossColors);
                    }
                }
            }
        }

        for (StandaloneFamilyDef def : STANDALONE_FAMILY_DEFS) {
            if (def.blocks() != null && !def.blocks().isEmpty()) {
                VariantRegistry.registerFamily(DecorZ.MODID, new ArrayList<>(def.blocks().values()));
            }
        }
    }
}
