package net.ralsavo.decorz.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralsavo.decorz.block.core.BaseDecalBlock;

/**
 * Number decal showing a digit from 0 to 9. Using it steps the digit up, or down when sneaking.
 */
public class DecalBlock extends BaseDecalBlock {
    public static final MapCodec<DecalBlock> CODEC = simpleCodec(DecalBlock::new);
    /**
     * The model provider indexes ten models by this value, so it must stay within 0..9.
     */
    public static final IntegerProperty NUMBER = IntegerProperty.create("number", 0, 9);

    public DecalBlock(Properties props) {
        super(props);
        this.registerDefaultState(this.defaultBlockState()
                .setValue(FACE, AttachFace.FLOOR)
                .setValue(NUMBER, 0));
    }

    @Override
    protected MapCodec<DecalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACE, FACING, NUMBER);
    }

    @Override
    protected VoxelShape getCustomShape(BlockState state, BlockGetter level, BlockPos pos) {
        // A one pixel plate against the floor, the ceiling, or the wall FACING points away from.
        return switch (state.getValue(FACE)) {
            case FLOOR -> Block.box(0, 0, 0, 16, 1, 16);
            case CEILING -> Block.box(0, 15, 0, 16, 16, 16);
            case WALL -> switch (state.getValue(FACING)) {
                case NORTH -> Block.box(0, 0, 15, 16, 16, 16);
                case SOUTH -> Block.box(0, 0, 0, 16, 16, 1);
                case WEST -> Block.box(15, 0, 0, 16, 16, 16);
                default -> Block.box(0, 0, 0, 1, 16, 16);
            };
        };
    }

    @Override
    protected BlockState getNextState(BlockState current, boolean isShiftClick) {
        // Plus 9 modulo 10 steps back, so 0 wraps to 9.
        int step = isShiftClick ? 9 : 1;
        return current.setValue(NUMBER, (current.getValue(NUMBER) + step) % 10);
    }
}
