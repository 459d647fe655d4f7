// Stand-in for the game's MultifaceBlock: the shared face properties, one per direction.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Not a block here, unlike the game's MultifaceBlock, which extends Block; only the two static
 * face helpers remain.
 */
public class MultifaceBlock {
    public static BooleanProperty getFaceProperty(Direction dir) {
        return switch (dir) {
            case DOWN -> BlockStateProperties.DOWN;
            case UP -> BlockStateProperties.UP;
            case NORTH -> BlockStateProperties.NORTH;
            case SOUTH -> BlockStateProperties.SOUTH;
            case WEST -> BlockStateProperties.WEST;
            case EAST -> BlockStateProperties.EAST;
        };
    }

    public static boolean hasFace(BlockState state, Direction dir) {
        BooleanProperty property = getFaceProperty(dir);
        return state.hasProperty(property) && state.getValue(property);
    }
}
