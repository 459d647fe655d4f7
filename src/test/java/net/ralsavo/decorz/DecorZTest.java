/*
 * Checks what loading the mod registers: the exact ids and order of its blocks, an item under the
 * same id for each block, the creative tab's name, icon and contents, and the families handed to
 * the core variant registry. The mod is loaded once for the class by the @BeforeAll hook, and each
 * test then reads only the built-in registries and the variant registry. Expected ids are built
 * from SetColor.values() and CYBER_TYPES, so reordering either changes every expected list.
 */
package net.ralsavo.decorz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.ralsavo.betterblockz.util.ModColorSets.SetColor;
import net.ralsavo.z_core.api.VariantRegistry;

class DecorZTest {
    /**
     * The nine cyber light types, in the order the expected lists assume; both the registration
     * test and the family test build names from it.
     */
    private static final List<String> CYBER_TYPES = List.of("panel", "strip", "cut_panel", "plate", "cover",
            "flat_lamp", "hexagon_lamp", "lantern", "quad_lantern");

    @BeforeAll
    static void load() {
        // Constructing a TestWorld loads the mod through the launcher; the instance is dropped,
        // because only the registries it fills are read.
        new TestWorld();
    }

    private static List<Identifier> decorzBlocks() {
        // The mod's block ids in the order the registry yields them; the tests compare this as an
        // ordered list, not as a set.
        return BuiltInRegistries.BLOCK.entries().keySet().stream()
                .filter(id -> id.getNamespace().equals(DecorZ.MODID)).toList();
    }

    @Test
    void registersEveryFamilyBlockWithItsItem() {
        List<String> expected = new ArrayList<>();
        // Colour is the outer loop, so all nine types of one colour come before the next colour's
        // panel.
        for (SetColor color : SetColor.values()) {
            CYBER_TYPES.forEach(type -> expected.add("cyber_light_" + color.id() + "_" + type));
        }
        // Decals follow every cyber light, one per colour, and the single transparent plate comes
        // last.
        for (SetColor color : SetColor.values()) expected.add("number_" + color.id() + "_decal");
        expected.add("transparent_light_plate");

        // Only paths are compared, since the filter has already fixed the namespace.
        assertEquals(expected, decorzBlocks().stream().map(Identifier::getPath).toList());
        for (Identifier id : decorzBlocks()) {
            Block block = BuiltInRegistries.BLOCK.getValue(id);
            // assertInstanceOf both checks and casts, so a block whose item is not a BlockItem
            // fails here.
            BlockItem item = assertInstanceOf(BlockItem.class, block.asItem());
            assertEquals(id, BuiltInRegistries.ITEM.getKey(item));
        }
    }

    @Test
    void creativeTabListsEveryBlockInRegistrationOrder() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("decorz:decorz_tab"));

        assertEquals("itemGroup.decorz", tab.getDisplayName().key());
        // The tab's icon must be the white lantern's item.
        assertEquals(TestWorld.block("cyber_light_white_lantern").asItem(), tab.getIconItem().getItem());
        // The tab must list every block's item exactly once and in registry order.
        assertEquals(decorzBlocks().stream().map(id -> BuiltInRegistries.BLOCK.getValue(id).asItem()).toList(),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void commonSetupHandsEachColourTypeAndStandaloneFamilyToCore() {
        // Each family becomes the list of its blocks' paths, so the checks below read as ids.
        List<List<String>> families = VariantRegistry.getFamilies().get(DecorZ.MODID).stream()
                .map(f -> f.stream().map(b -> BuiltInRegistries.BLOCK.getKey(b).getPath()).toList()).toList();

        // Cyber light: 16 colour sets then 9 types; numbers: 16 colour sets then 1 type; transparent.
        assertEquals(16 + 9 + 16 + 1 + 1, families.size());
        // The first 16 families group by colour; family 0 holds the white colour's nine types in
        // CYBER_TYPES order.
        assertEquals(CYBER_TYPES.stream().map(t -> "cyber_light_white_" + t).toList(), families.get(0));
        // Family 16 is the first family grouped by type: the panel in every colour, in SetColor
        // order.
        assertEquals(java.util.Arrays.stream(SetColor.values()).map(c -> "cyber_light_" + c.id() + "_panel").toList(),
                families.get(16));
        // Decal families per colour start at 25, which is 16 plus 9; index 14 of the colour order
        // is red, so that family holds just the red decal.
        assertEquals(List.of("number_red_decal"), families.get(25 + 14));
        // Family 41, which is 25 plus 16, is the one decal type family and holds all 16 colours.
        assertEquals(16, families.get(25 + 16).size());
        // Family 42 is the last of the 43 families and holds only the transparent plate.
        assertEquals(List.of("transparent_light_plate"), families.get(42));
    }
}
