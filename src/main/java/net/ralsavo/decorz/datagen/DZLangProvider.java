package net.ralsavo.decorz.datagen;

import java.util.Map;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.ralsavo.betterblockz.util.ModColorSets;
import net.ralsavo.decorz.block.DZModBlocks;

/**
 * Generates the en_us.json English language file for all custom modded assets.
 * <p>
 * Iterates through the master block registry to automatically format and
 * translate color families into clean display names.
 */
public class DZLangProvider extends LanguageProvider {

    /**
     * Custom name overrides for specific block variants where automatic formatting
     * isn't ideal.
     */
    private static final Map<String, String> NAME_OVERRIDES = Map.ofEntries();

    public DZLangProvider(PackOutput output) {
        super(output, "decorz", "en_us");
    }

    @Override
    protected void addTranslations() {

        // Display name for the creative tab key.
        add("itemGroup.decorz", "DecorZ");

        // Loops through every defined block
        DZModBlocks.getAllBlocks().forEach(blockHolder -> {
            String blockId = blockHolder.getId().getPath();
            // formatName runs even when an override exists. While the map is empty, every name is
            // generated.
            String translation = NAME_OVERRIDES.getOrDefault(blockId, formatName(blockId));
            add(blockHolder.get(), translation);
        });
    }

    /**
     * Formats and translates a block name for the Language Provider.
     */
    private String formatName(String id) {
        // The first family whose prefix plus underscore matches wins. A family prefix that begins
        // another must come after it, and the same holds for color ids below. For example, a
        // family brick and color red turn brick_red_panel into the color's friendly name plus
        // "Brick Panel".
        for (DZModBlocks.ColorFamilyDef familyDef : DZModBlocks.getColorFamilyDefs()) {
            String prefix = familyDef.texturePrefix();

            // Check if the block ID starts with this specific family prefix
            if (id.startsWith(prefix + "_")) {
                String remainder = id.substring(prefix.length() + 1); // Strip the family prefix

                // Loop through the set colors to find the color prefix
                for (ModColorSets.SetColor setColor : ModColorSets.SetColor.values()) {
                    if (remainder.startsWith(setColor.id() + "_")) {
                        String typePart = remainder.substring(setColor.id().length() + 1); // Strip the color prefix

                        // The color matched, so return the color, family and type
                        return setColor.getFriendlyName() + " " + formatWords(prefix) + " " + formatWords(typePart);
                    }
                }
            }
        }
        // Without a family and color match, the whole id is title-cased.
        return formatWords(id);
    }

    private String formatWords(String input) {
        StringBuilder result = new StringBuilder();
        // Empty pieces from doubled or edge underscores are skipped, so "_a__b_" becomes "A B".
        // Only each first letter is changed, and trim drops the last space.
        for (String word : input.split("_")) {
            if (!word.isEmpty()) {
                result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(" ");
            }
        }
        return result.toString().trim();
    }

}
