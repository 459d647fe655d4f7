package net.ralsavo.decorz.block.custom;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralsavo.decorz.block.core.BaseMultiEdgeBlock;

/**
 * Edge strip: each edge is a thin bar along that edge of the block.
 */
public class CustomMultiEdgeBlock extends BaseMultiEdgeBlock {

    /**
     * Bar width in pixels out of 16.
     */
    private static final double W = 2.0;

    public CustomMultiEdgeBlock(Properties properties) {
        super(properties.lightLevel(BaseMultiEdgeBlock::defaultLightLevel));
    }

    @Override
    protected VoxelShape getEdgeShape(BlockEdge edge) {
        // The vertical edges stand at the corners the placement code names: NORTH_VERTICAL
        // north-west, EAST_VERTICAL north-east, SOUTH_VERTICAL south-east, WEST_VERTICAL
        // south-west.
        return switch (edge) {
            case TOP_NORTH -> Block.box(0, 16 - W, 0, 16, 16, W);
            case TOP_SOUTH -> Block.box(0, 16 - W, 16 - W, 16, 16, 16);
            case TOP_EAST -> Block.box(16 - W, 16 - W, 0, 16, 16, 16);
            case TOP_WEST -> Block.box(0, 16 - W, 0, W, 16, 16);
            case BOTTOM_NORTH -> Block.box(0, 0, 0, 16, W, W);
            case BOTTOM_SOUTH -> Block.box(0, 0, 16 - W, 16, W, 16);
            case BOTTOM_EAST -> Block.box(16 - W, 0, 0, 16, W, 16);
            case BOTTOM_WEST -> Block.box(0, 0, 0, W, W, 16);
            case NORTH_VERTICAL -> Block.box(0, 0, 0, W, 16, W);
            case EAST_VERTICAL -> Block.box(16 - W, 0, 0, 16, 16, W);
            case SOUTH_VERTICAL -> Block.box(16 - W, 0, 16 - W, 16, 16, 16);
            case WEST_VERTICAL -> Block.box(0, 0, 16 - W, W, 16, 16);
        };
    }
}
