// Replacement for the betterblockz library's ModProps: fresh block properties for DecorZ's families.
package net.ralsavo.betterblockz.util;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ModProps {
    /** Light 15 while lit is true, 0 while false; a state without lit counts as lit. */
    public static BlockBehaviour.Properties cyberLight(BooleanProperty lit) {
        return BlockBehaviour.Properties.of()
                .lightLevel(state -> !state.hasProperty(lit) || state.getValue(lit) ? 15 : 0);
    }

    public static BlockBehaviour.Properties number_decal() {
        return BlockBehaviour.Properties.of().noOcclusion();
    }
}
