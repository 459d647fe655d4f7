/*
 * Defines a block that lies flat against one face of its cell and grows arms towards matching
 * neighbours beside it. FACING comes from the clicked face at placement, and INDEPENDENT is set by
 * sneaking. updateShape turns each of the six link flags on or off as neighbours change. getShape
 * builds the outline from the subclass's face shape plus one arm for each set flag on the four
 * sides off the facing axis. Rotating and mirroring move FACING and the links together, so
 * existing arms stay aligned.
 */
package net.ralsavo.decorz.block.core;

import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BaseConnectingBlock extends Block {
    /**
     * Holds the clicked face, not the face touched: with UP the slab sits at the bottom of the
     * cell, on the block below.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
    /**
     * Cached once, because Direction.values() returns a fresh array on every call and the loops in
     * getShape and remapSides would otherwise copy it each time.
     */
    private static final Direction[] DIRECTIONS = Direction.values();

    public static final BooleanProperty CONN_NORTH = BooleanProperty.create("conn_north");
    public static final BooleanProperty CONN_SOUTH = BooleanProperty.create("conn_south");
    public static final BooleanProperty CONN_EAST = BooleanProperty.create("conn_east");
    public static final BooleanProperty CONN_WEST = BooleanProperty.create("conn_west");
    public static final BooleanProperty CONN_UP = BooleanProperty.create("conn_up");
    public static final BooleanProperty CONN_DOWN = BooleanProperty.create("conn_down");
    /**
     * Sneak-placed blocks get true, and links form only between blocks with equal values, so the
     * two kinds never join each other.
     */
    public static final BooleanProperty INDEPENDENT = BooleanProperty.create("independent");

    public BaseConnectingBlock(Properties props) {
        super(props.noOcclusion());
        this.registerDefaultState(this.defaultBlockState()
                .setValue(FACING, Direction.UP)
                .setValue(INDEPENDENT, false));
    }

    /**
     * Slab depth in sixteenths of a block, handed to the shape builders, which subclasses can
     * override.
     */
    protected double getThickness() {
        return 1.0;
    }

    /**
     * Margin in sixteenths kept off the edges that are not extended, which subclasses can override
     * and pass to calculateWallBox.
     */
    protected double getInset() {
        return 0.0;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
        builder.add(CONN_NORTH, CONN_SOUTH, CONN_EAST, CONN_WEST, CONN_UP, CONN_DOWN);
        builder.add(INDEPENDENT);
    }

    /**
     * Every one of the six directions has a case, so the result is never null.
     */
    protected BooleanProperty getConnectionProp(Direction dir) {
        return switch (dir) {
            case NORTH -> CONN_NORTH;
            case SOUTH -> CONN_SOUTH;
            case EAST -> CONN_EAST;
            case WEST -> CONN_WEST;
            case UP -> CONN_UP;
            case DOWN -> CONN_DOWN;
        };
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        Direction attachedFace = state.getValue(FACING);

        double t = this.getThickness();
        VoxelShape shape = this.getFaceShape(attachedFace, t);

        // Only sides whose axis differs from FACING can get arms; with FACING UP, NORTH, SOUTH,
        // EAST and WEST are checked and the UP and DOWN flags are ignored.
        for (Direction side : DIRECTIONS) {
            if (side.getAxis() != attachedFace.getAxis() && state.getValue(this.getConnectionProp(side))) {
                shape = Shapes.or(shape, this.getConnectionArmShape(side, attachedFace, t));
            }
        }

        return shape;
    }

    protected abstract VoxelShape getFaceShape(Direction attachedFace, double thickness);

    protected abstract VoxelShape getConnectionArmShape(Direction connectionDir, Direction attachedFace, double thickness);

    // Slab flush with the attached face, extended to the block edge towards connectionDir
    protected VoxelShape calculateWallBox(Direction connectionDir, Direction attachedFace, double thickness, double inset) {
        // Starts from a cube shrunk by inset on every side, so inset 2 gives 2..14 on each axis.
        double min = inset;
        double max = 16.0 - inset;
        double minX = min;
        double maxX = max;
        double minY = min;
        double maxY = max;
        double minZ = min;
        double maxZ = max;

        // Pins the facing axis to a slab of the given thickness at the cell edge opposite the
        // facing; UP with thickness 1 gives y 0..1.
        switch (attachedFace) {
            case NORTH -> {
                minZ = 16.0 - thickness;
                maxZ = 16.0;
            }
            case SOUTH -> {
                minZ = 0.0;
                maxZ = thickness;
            }
            case EAST -> {
                minX = 0.0;
                maxX = thickness;
            }
            case WEST -> {
                minX = 16.0 - thickness;
                maxX = 16.0;
            }
            case UP -> {
                minY = 0.0;
                maxY = thickness;
            }
            case DOWN -> {
                minY = 16.0 - thickness;
                maxY = 16.0;
            }
        }

        // Stretches only the side towards connectionDir back to the cell edge, undoing the inset
        // there; with inset 2, thickness 1, UP and NORTH the box is x 2..14, y 0..1, z 0..14.
        switch (connectionDir) {
            case NORTH -> minZ = 0.0;
            case SOUTH -> maxZ = 16.0;
            case EAST -> maxX = 16.0;
            case WEST -> minX = 0.0;
            case UP -> maxY = 16.0;
            case DOWN -> minY = 0.0;
        }

        return Block.box(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public BlockState updateShape(
            BlockState state,
            LevelReader level,
            ScheduledTickAccess ticks,
            BlockPos pos,
            Direction neighborDir,
            BlockPos neighborPos,
            BlockState neighbourState,
            RandomSource random
    ) {
        // Only the flag for the neighbour that changed is recomputed, and every other value in the
        // state is kept.
        BooleanProperty connProp = this.getConnectionProp(neighborDir);
        Direction myFacing = state.getValue(FACING);
        boolean amIIndependent = state.getValue(INDEPENDENT);

        if (connProp != null) {
            boolean shouldConnect = false;
            // A link needs a neighbour off the facing axis that is this same block, with the same
            // FACING and the same INDEPENDENT; anything else, air included, clears the flag.
            if (neighborDir.getAxis() != myFacing.getAxis() &&
                    neighbourState.is(this) &&
                    neighbourState.getValue(FACING) == myFacing &&
                    neighbourState.getValue(INDEPENDENT) == amIIndependent) {
                shouldConnect = true;
            }
            state = state.setValue(connProp, shouldConnect);
        }
        return state;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // With no player, the block counts as not sneaking, so INDEPENDENT is false.
        return this.defaultBlockState()
                .setValue(FACING, ctx.getClickedFace())
                .setValue(INDEPENDENT, ctx.getPlayer() != null && ctx.getPlayer().isShiftKeyDown());
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Always true, so the block stays in place when whatever it sits on is removed.
        return true;
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        return remapSides(state, rotation::rotate);
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        return remapSides(state, mirror::mirror);
    }

    /** FACING and each link move together, so arms still point at the turned neighbours. */
    private BlockState remapSides(BlockState state, UnaryOperator<Direction> mapper) {
        // Each flag is read from the old state and written to the remapped side of newState, so no
        // value is overwritten before it moves; turning clockwise 90 moves conn_north's value into
        // conn_east.
        BlockState newState = state.setValue(FACING, mapper.apply(state.getValue(FACING)));
        for (Direction side : DIRECTIONS) {
            newState = newState.setValue(this.getConnectionProp(mapper.apply(side)), state.getValue(this.getConnectionProp(side)));
        }
        return newState;
    }
}
