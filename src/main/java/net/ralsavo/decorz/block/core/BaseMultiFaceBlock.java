package net.ralsavo.decorz.block.core;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Base class for a single block that can occupy up to 6 independent faces simultaneously.
 *
 * <p>Each face is a {@link BooleanProperty}, so all combinations of 0-6 active faces are
 * represented using 6 boolean blockstate properties. The shape is computed as a union of
 * per-face VoxelShapes.</p>
 *
 * <p>Logic for figuring out which face will be selected based on the player's looking
 * directions is encapsulated in {@code getStateForPlacement()}. Subclasses must still implement:</p>
 * <ul>
 *   <li>{@link #getFaceShape(Direction)}</li>
 *   <li>If you want to override lighting level, override {@code getLampLightLevel}</li>
 * </ul>
 *
 * <p>Note: empty block states (no active faces) are NOT valid placements and are rejected by
 * {@code canSurvive()}.</p>
 *
 * <p>The face properties are the ones provided by MultifaceBlock.getFaceProperty().</p>
 */
public abstract class BaseMultiFaceBlock extends Block {

    /**
     * 64 slots, one per combination of the six faces (2^6), each filled the first time getShape
     * meets that combination.
     */
    private final VoxelShape[] shapeCache;
    /**
     * Built on first use rather than in this constructor, where a subclass's getFaceShape override
     * would run before the subclass's own fields are set.
     */
    private Map<Direction, VoxelShape> faceShapes;

    // Direction iteration order for consistent shape index calculation
    private static final Direction[] DIRECTIONS = Direction.values();

    public BaseMultiFaceBlock(BlockBehaviour.Properties properties) {
        super(properties.noOcclusion());
        this.shapeCache = new VoxelShape[64]; // 2^6 combinations
        // Every face is forced false so the default state is the empty one, which canSurvive
        // rejects until a face is set.
        BlockState def = this.stateDefinition.any();
        for (Direction dir : Direction.values()) {
            // These are the shared vanilla multiface properties, so MultifaceBlock.hasFace can
            // read them directly.
            def = def.setValue(MultifaceBlock.getFaceProperty(dir), false);
        }
        this.registerDefaultState(def);
    }

    protected int getLampLightLevel(BlockState state) {
        return 15;
    }

    /**
     * Static so it can serve as a per-state light function. It gives the block's getLampLightLevel
     * for these blocks and 0 for any other block.
     */
    public static int defaultLightLevel(BlockState state) {
        if (state.getBlock() instanceof BaseMultiFaceBlock) {
            return ((BaseMultiFaceBlock) state.getBlock()).getLampLightLevel(state);
        }
        return 0;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        for (Direction dir : Direction.values()) {
            builder.add(MultifaceBlock.getFaceProperty(dir));
        }
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        int idx = shapeIndex(state);
        if (this.shapeCache[idx] == null) {
            this.shapeCache[idx] = buildCombinedShape(state);
        }
        return this.shapeCache[idx];
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return getShape(state, level, pos, ctx);
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return getShape(state, level, pos, ctx);
    }

    private Map<Direction, VoxelShape> getFaceShapes() {
        if (this.faceShapes == null) {
            this.faceShapes = buildFaceShapes();
        }
        return this.faceShapes;
    }

    private Map<Direction, VoxelShape> buildFaceShapes() {
        Map<Direction, VoxelShape> map = new EnumMap<>(Direction.class);
        for (Direction dir : Direction.values()) {
            map.put(dir, getFaceShape(dir));
        }
        return map;
    }

    /**
     * Returns the VoxelShape for the given face direction.
     * Implement this in subclasses to define your block's shapes.
     */
    protected abstract VoxelShape getFaceShape(Direction direction);

    private static int shapeIndex(BlockState state) {
        int idx = 0;
        for (Direction dir : DIRECTIONS) {
            if (MultifaceBlock.hasFace(state, dir)) {
                // The bit comes from get3DDataValue, not from iteration order. Example: UP (1) and
                // NORTH (2) give 2 + 4 = 6.
                idx |= (1 << dir.get3DDataValue());
            }
        }
        return idx;
    }

    private VoxelShape buildCombinedShape(BlockState state) {
        VoxelShape combined = Shapes.empty();
        for (Direction dir : DIRECTIONS) {
            if (MultifaceBlock.hasFace(state, dir)) {
                combined = Shapes.or(combined, this.getFaceShapes().get(dir));
            }
        }
        // A state with no active faces yields Shapes.empty().
        return combined.isEmpty() ? Shapes.empty() : combined;
    }

    /**
     * Place (or add to) a block on the first free face along the player's looking directions.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        BlockState existing = level.getBlockState(pos);

        // Directions arrive nearest to the look first and cover all six. The best-aligned free
        // face is taken, and null is reached only when every face is already set.
        for (Direction dir : ctx.getNearestLookingDirections()) {
            // Skip faces the existing block already has
            if (existing.is(this) && MultifaceBlock.hasFace(existing, dir)) {
                continue;
            }
            // Reusing the existing state adds one face to it; any other block at the position
            // starts from the empty default.
            BlockState base = existing.is(this) ? existing : this.defaultBlockState();
            return base.setValue(MultifaceBlock.getFaceProperty(dir), true);
        }

        return null;
    }

    @Override
    public boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) {
        // Only accept placement using this block's item while there is remaining space on the block
        if (!ctx.getItemInHand().is(this.asItem())) return false;
        // A true result lets the item place into this position. Once all six faces are set,
        // placement goes to the neighbouring position instead.
        return hasAnyVacantFace(state);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return hasAnyFace(state);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction directionToNeighbour, BlockPos neighbourPos, BlockState neighbourState, RandomSource random) {
        // Neighbour changes never add or remove faces.
        return state;
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Vanilla Rotation and Mirror leave UP and DOWN unchanged, so only side faces move.
        return remapFaces(state, rotation::rotate);
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        return remapFaces(state, mirror::mirror);
    }

    /**
     * All faces are cleared first and then set from the original state, so a face landing where
     * another face is leaving is not moved twice.
     */
    private BlockState remapFaces(BlockState state, UnaryOperator<Direction> mapper) {
        BlockState newState = state;
        for (Direction dir : DIRECTIONS) {
            newState = newState.setValue(MultifaceBlock.getFaceProperty(dir), false);
        }
        for (Direction dir : DIRECTIONS) {
            if (MultifaceBlock.hasFace(state, dir)) {
                Direction remappedDir = mapper.apply(dir);
                newState = newState.setValue(MultifaceBlock.getFaceProperty(remappedDir), true);
            }
        }
        return newState;
    }

    // ----- Helper methods -----

    public static boolean isFaceOn(BlockState state, Direction dir) {
        return MultifaceBlock.hasFace(state, dir);
    }

    public static int activeFaceCount(BlockState state) {
        int count = 0;
        for (Direction dir : Direction.values()) {
            if (MultifaceBlock.hasFace(state, dir)) count++;
        }
        return count;
    }

    public static boolean isFullyOccupied(BlockState state) {
        return activeFaceCount(state) == Direction.values().length;
    }

    /**
     * Exposes the shared face property so callers can set a single face on a state.
     */
    public static BooleanProperty propertyForFace(Direction dir) {
        return MultifaceBlock.getFaceProperty(dir);
    }

    /** Returns true if state has at least one active face. */
    private static boolean hasAnyFace(BlockState state) {
        for (Direction dir : Direction.values()) {
            if (MultifaceBlock.hasFace(state, dir)) return true;
        }
        return false;
    }

    /** Returns true if state has at least one inactive (vacant) face. */
    private static boolean hasAnyVacantFace(BlockState state) {
        for (Direction dir : Direction.values()) {
            if (!MultifaceBlock.hasFace(state, dir)) return true;
        }
        return false;
    }
}
