// Replacement for the betterblockz library's ModColorSets: the sixteen dye colours, written from
// DecorZ's calls.
package net.ralsavo.betterblockz.util;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ModColorSets {
    /** The dye colours in the game's order. */
    public enum SetColor {
        WHITE(Items.WHITE_DYE), ORANGE(Items.ORANGE_DYE), MAGENTA(Items.MAGENTA_DYE), LIGHT_BLUE(Items.LIGHT_BLUE_DYE),
        YELLOW(Items.YELLOW_DYE), LIME(Items.LIME_DYE), PINK(Items.PINK_DYE), GRAY(Items.GRAY_DYE),
        LIGHT_GRAY(Items.LIGHT_GRAY_DYE), CYAN(Items.CYAN_DYE), PURPLE(Items.PURPLE_DYE), BLUE(Items.BLUE_DYE),
        BROWN(Items.BROWN_DYE), GREEN(Items.GREEN_DYE), RED(Items.RED_DYE), BLACK(Items.BLACK_DYE);

        private final Item dye;

        SetColor(Item dye) {
            this.dye = dye;
        }

        /** Lower case with underscores, e.g. "light_blue". */
        public String id() {
            return name().toLowerCase();
        }

        /** prefix + "_" + id(), e.g. "cyber_light_white". */
        public String withPrefix(String prefix) {
            return prefix + "_" + id();
        }

        /** Each word capitalised, e.g. "Light Blue". */
        public String getFriendlyName() {
            StringBuilder name = new StringBuilder();
            for (String word : id().split("_")) {
                name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            return name.toString();
        }

        public Item getDye() {
            return dye;
        }
    }
}
