/*
 * Runs DecorZ data generation once into a temporary folder, then checks the JSON it wrote: block
 * states, item models, loot tables, language names, the pickaxe tag, and shaped and stonecutting
 * recipes. The static @BeforeAll hook fills that one shared folder before any test runs. Every
 * test then only reads from it, through json, which parses one file, and recipes, which filters
 * the recipe folder by type. paths() turns each registered block into its id path, and the first
 * test uses it to demand a full set of files for every block.
 */
package net.ralsavo.decorz.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import launcher.Launcher;
import net.ralsavo.betterblockz.util.ModColorSets.SetColor;
import net.ralsavo.decorz.block.DZModBlocks;
import net.ralsavo.decorz.TestWorld;

class DataGenerationTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void generate() throws Exception {
        // The new instance is thrown away; only constructing it before runData loads the mods
        // matters here.
        new TestWorld();
        // Loads the mods (once per JVM) and writes every collected provider's files under out, so
        // every later path is resolved against this folder.
        Launcher.runData(out);
    }

    private static JsonObject json(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    private static List<String> paths() {
        return DZModBlocks.getAllBlocks().stream().map(b -> b.getId().getPath()).toList();
    }

    /**
     * Parses every file directly inside data/decorz/recipe and keeps those whose "type" equals the
     * argument, e.g. "minecraft:stonecutting". A recipe file without "type" makes r.get return
     * null, and the filter then throws.
     */
    private static List<JsonObject> recipes(String type) throws IOException {
        try (Stream<Path> files = Files.list(out.resolve("data/decorz/recipe"))) {
            return files.map(f -> {
                try {
                    return JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                } catch (IOException e) {
                    // The lambda given to map cannot throw the checked IOException, so it is
                    // wrapped and escapes as an unchecked exception that fails the test.
                    throw new IllegalStateException(e);
                }
            }).filter(r -> r.get("type").getAsString().equals(type)).toList();
        }
    }

    @Test
    void writesModelsLanguageTagsRecipesAndLootForEveryBlock() throws IOException {
        JsonObject lang = json("assets/decorz/lang/en_us.json");
        assertEquals("DecorZ", lang.get("itemGroup.decorz").getAsString());
        JsonArray pickaxe = json("data/minecraft/tags/block/mineable/pickaxe.json").getAsJsonArray("values");
        assertEquals(161, pickaxe.size());
        // Only block tags are expected; the existence of any item tag folder under decorz fails
        // the test.
        assertFalse(Files.exists(out.resolve("data/decorz/tags/item")));

        for (String path : paths()) {
            assertTrue(Files.exists(out.resolve("assets/decorz/blockstates/" + path + ".json")), path);
            assertTrue(Files.exists(out.resolve("assets/decorz/items/" + path + ".json")), path);
            assertTrue(Files.exists(out.resolve("data/decorz/loot_table/blocks/" + path + ".json")), path);
            assertTrue(lang.has("block.decorz." + path), path);
            // The tag stores full ids, so the path is prefixed with the decorz namespace before
            // the lookup.
            assertTrue(pickaxe.contains(new JsonPrimitive("decorz:" + path)), path);
        }
        assertTrue(Files.exists(out.resolve("assets/decorz/models/block/cyber_light_white_panel_wall_arm.json")));
        assertTrue(Files.exists(out.resolve("assets/decorz/models/block/number_red_decal_9.json")));
        assertEquals(120, json("assets/decorz/blockstates/number_red_decal.json").getAsJsonObject("variants").size());
        assertEquals(16 + 16 + 1, recipes("minecraft:crafting_shaped").size());
    }

    @Test
    void namesJoinColourFamilyAndTypeOrTitleCaseTheId() throws IOException {
        JsonObject lang = json("assets/decorz/lang/en_us.json");
        assertEquals("White Cyber Light Panel", lang.get("block.decorz.cyber_light_white_panel").getAsString());
        assertEquals("Light Gray Cyber Light Hexagon Lamp", lang.get("block.decorz.cyber_light_light_gray_hexagon_lamp").getAsString());
        assertEquals("Light Blue Number Decal", lang.get("block.decorz.number_light_blue_decal").getAsString());
        assertEquals("Transparent Light Plate", lang.get("block.decorz.transparent_light_plate").getAsString());
    }

    @Test
    void craftingRecipesUseTheLibraryBlocks() throws IOException {
        JsonObject panel = json("data/decorz/recipe/cyber_light_lime_panel.json");
        assertEquals("betterblockz:cyber_light_lime_blockz_0", panel.getAsJsonObject("key").get("#").getAsString());
        assertEquals(6, panel.getAsJsonObject("result").get("count").getAsInt());

        JsonObject decal = json("data/decorz/recipe/number_lime_decal.json");
        // Compares the raw JSON text, so the rows and the key entries must appear in exactly this
        // order, not just with the same content.
        assertEquals("[\"MPM\",\"PDP\",\"MPM\"]", decal.get("pattern").toString());
        assertEquals("{\"M\":\"betterblockz:blockz_core_blockz_0\",\"P\":\"minecraft:paper\",\"D\":\"minecraft:lime_dye\"}",
                decal.get("key").toString());
        assertEquals(8, decal.getAsJsonObject("result").get("count").getAsInt());

        JsonObject plate = json("data/decorz/recipe/transparent_light_plate.json");
        assertEquals("{\"M\":\"betterblockz:blockz_core_blockz_0\",\"G\":\"minecraft:glowstone_dust\",\"L\":\"minecraft:glass\"}",
                plate.get("key").toString());
        assertEquals(8, plate.getAsJsonObject("result").get("count").getAsInt());
    }

    @Test
    void onlyEachColoursPanelIsCutIntoItsOtherTypes() throws IOException {
        // 16 * 8 = 128 stonecutting recipes in all. With 16 colours, the loop below opens all 128
        // expected files, so no other stonecutting recipe may exist.
        assertEquals(16 * 8, recipes("minecraft:stonecutting").size());
        for (SetColor color : SetColor.values()) {
            for (String type : List.of("strip", "cut_panel", "plate", "cover", "flat_lamp", "hexagon_lamp", "lantern", "quad_lantern")) {
                String target = "cyber_light_" + color.id() + "_" + type;
                // Each target's file is its id plus _from_stonecutter; if that file is missing,
                // Files.readString throws and the test fails.
                JsonObject recipe = json("data/decorz/recipe/" + target + "_from_stonecutter.json");
                // Every type of a colour is cut from that same colour's panel, never from another
                // type or colour.
                assertEquals("decorz:cyber_light_" + color.id() + "_panel", recipe.get("ingredient").getAsString());
                assertEquals("decorz:" + target, recipe.getAsJsonObject("result").get("id").getAsString());
            }
        }
    }

    @Test
    void multiFaceBlocksDropOnePoolPerFace() throws IOException {
        JsonArray pools = json("data/decorz/loot_table/blocks/transparent_light_plate.json").getAsJsonArray("pools");
        assertEquals(6, pools.size());
        // Reads the first key of the properties of each pool's first condition. Each pool must
        // therefore carry a condition on one face property, and the pools must come in the order
        // up, down, north, south, east, west.
        List<String> faces = pools.asList().stream().map(JsonElement::getAsJsonObject)
                .map(p -> p.getAsJsonArray("conditions").get(0).getAsJsonObject().getAsJsonObject("properties").keySet().iterator().next())
                .toList();
        assertEquals(List.of("up", "down", "north", "south", "east", "west"), faces);

        JsonArray lanternPools = json("data/decorz/loot_table/blocks/cyber_light_red_lantern.json").getAsJsonArray("pools");
        // A block without faces keeps a single pool, whose first entry drops the block itself.
        assertEquals(1, lanternPools.size());
        assertEquals("decorz:cyber_light_red_lantern",
                lanternPools.get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
    }
}
