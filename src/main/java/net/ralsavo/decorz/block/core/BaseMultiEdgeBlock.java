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
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Base class for a single block that can occupy up to 12 independent edges simultaneously.
 *
 * <p>Each edge is a {@link BooleanProperty}, so all combinations of 0-12 active edges are
 * represented using 12 boolean blockstate properties. The shape is computed as a union of
 * per-edge shapes, and each combined shape is kept in the shape cache.</p>
 *
 * <p>Logic for figuring out which edge will be selected based on block face and cursor location is
 * encapsulated in {@code getStateForPlacement()}. Subclasses must still implement:</p>
 * <ul>
 *   <li>{@link #getEdgeShape(BlockEdge)}</li>
 *   <li>If you want to override lighting level, override {@code getLampLightLevel}</li>
 * </ul>
 *
 * <p>Note: empty block states (no active edges) are NOT valid placements and are rejected by
 * {@code canSurvive()}.</p>
 */
public abstract class BaseMultiEdgeBlock extends Block {

    /**
     * Each index is the edge's bit in the shape-cache index. The twelve values must stay distinct
     * and within 0-11, since 12 or more would reach past the 4096-entry cache.
     */
    public enum BlockEdge {
        TOP_NORTH(0, "top_north"),
        TOP_SOUTH(1, "top_south"),
        TOP_EAST(2, "top_east"),
        TOP_WEST(3, "top_west"),
        BOTTOM_NORTH(4, "bottom_north"),
        BOTTOM_SOUTH(5, "bottom_south"),
        BOTTOM_EAST(6, "bottom_east"),
        BOTTOM_WEST(7, "bottom_west"),
        NORTH_VERTICAL(8, "north_vertical"),
        SOUTH_VERTICAL(9, "south_vertical"),
        EAST_VERTICAL(10, "east_vertical"),
        WEST_VERTICAL(11, "west_vertical");

        public final int index;
        public final String name;

        BlockEdge(int index, String name) {
            this.index = index;
            this.name = name;
        }
    }

    /**
     * Shared by every subclass. It is filled in the static block, so it is ready before any
     * constructor reaches createBlockStateDefinition.
     */
    public static final Map<BlockEdge, BooleanProperty> EDGE_PROPERTIES;

    // Cache of combined shapes for all 4096 possible edge combinations (2^12)
    private final VoxelShape[] shapeCache;

    /**
     * Built on first use rather than in this constructor. In the constructor, a subclass's
     * getEdgeShape override would run before the subclass's own fields are set.
     */
    private Map<BlockEdge, VoxelShape> edgeShapes;

    static {
        EDGE_PROPERTIES = new EnumMap<>(BlockEdge.class);
        // Create one boolean property per edge
        for (BlockEdge e : BlockEdge.values()) {
            // Property names come from the enum's own name field, for example "top_north".
            EDGE_PROPERTIES.put(e, BooleanProperty.create(e.name.toLowerCase()));
        }
    }

    public BaseMultiEdgeBlock(BlockBehaviour.Properties properties) {
        super(properties.noOcclusion());
        // One slot per combination of the 12 edges (2^12 = 4096), each filled the first time
        // getShape meets that combination.
        this.shapeCache = new VoxelShape[4096];
        // any() fixes no particular property values, so every edge is forced false to make the
        // default state the empty one. canSurvive rejects that state until an edge is set.
        BlockState def = this.stateDefinition.any();
        for (BlockEdge e : BlockEdge.values()) {
            def = def.setValue(EDGE_PROPERTIES.get(e), false);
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
        if (state.getBlock() instanceof BaseMultiEdgeBlock) {
            return ((BaseMultiEdgeBlock) state.getBlock()).getLampLightLevel(state);
        }
        else {
            return 0;
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        for (BlockEdge e : BlockEdge.values()) {
            builder.add(EDGE_PROPERTIES.get(e));
        }
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Example: TOP_NORTH (bit 0) plus WEST_VERTICAL (bit 11) gives index 1 + 2048 = 2049.
        int idx = shapeIndex(state);
        if (this.shapeCache[idx] == null) {
            this.shapeCache[idx] = buildCombinedShape(state);
        }
        return this.shapeCache[idx];
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Collision matches the outline, so only the edges present are solid, and a state with no
        // edges collides with nothing.
        return getShape(state, level, pos, ctx);
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return getShape(state, level, pos, ctx);
    }

    private Map<BlockEdge, VoxelShape> getEdgeShapes() {
        if (this.edgeShapes == null) {
            this.edgeShapes = buildEdgeShapes();
        }
        return this.edgeShapes;
    }

    private Map<BlockEdge, VoxelShape> buildEdgeShapes() {
        Map<BlockEdge, VoxelShape> map = new EnumMap<>(BlockEdge.class);
        for (BlockEdge e : BlockEdge.values()) {
            map.put(e, getEdgeShape(e));
        }
        return map;
    }

    /**
     * Returns the shape for the given block edge.
     * Implement this in subclasses to define your block's shapes.
     */
    protected abstract VoxelShape getEdgeShape(BlockEdge edge);

    /**
     * Bits follow BlockEdge.index rather than declaration order, and the result always lies in
     * 0-4095.
     */
    private static int shapeIndex(BlockState state) {
        int idx = 0;
        for (BlockEdge e : BlockEdge.values()) {
            if (state.getValue(EDGE_PROPERTIES.get(e))) idx |= (1 << e.index);
        }
        return idx;
    }

    private VoxelShape buildCombinedShape(BlockState state) {
        VoxelShape combined = Shapes.empty();
        for (BlockEdge e : BlockEdge.values()) {
            if (state.getValue(EDGE_PROPERTIES.get(e))) {
                combined = Shapes.or(combined, this.getEdgeShapes().get(e));
            }
        }
        // A state with no active edges yields Shapes.empty().
        return combined.isEmpty() ? Shapes.empty() : combined;
    }

    /**
     * Place (or add to) a block on the face+edge indicated by the player's click.
     *
     * <p>Algorithm:</p>
     * <ol>
     *   <li>If the clicked BlockPos already contains this block, grab that state (so we can
     *   add edges to an existing block rather than creating a fresh one).</li>
     *   <li>Use the clicked face and the hit position within the block to pick an edge. The outer
     *   quarters (below 0.25 / above 0.75) select the horizontal edges; otherwise the hit position
     *   picks a remaining edge.</li>
     *   <li>Flip the corresponding {@link #EDGE_PROPERTIES} to true and return the new state.</li>
     * </ol>
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        BlockState existing = level.getBlockState(pos);

        // Reusing an existing state of this block makes placement add one edge to it. Any other
        // block at the position starts from the all-false default.
        BlockState base = existing.is(this) ? existing : this.defaultBlockState();
        // Click position relative to the block's corner, each axis normally within 0-1.
        double x = ctx.getClickLocation().x - pos.getX();
        double y = ctx.getClickLocation().y - pos.getY();
        double z = ctx.getClickLocation().z - pos.getZ();
        BlockEdge target;
        switch (ctx.getClickedFace()) {
            case UP -> {
                // z is tested before x, so a corner click such as x=0.1, z=0.1 picks TOP_NORTH,
                // not TOP_WEST. In the middle z band, x below 0.25 picks west and anything else
                // picks east.
                if (z < 0.25) target = BlockEdge.TOP_NORTH;
                else if (z > 0.75) target = BlockEdge.TOP_SOUTH;
                else if (x < 0.25) target = BlockEdge.TOP_WEST;
                else target = BlockEdge.TOP_EAST;
            }
            case DOWN -> {
                if (z < 0.25) target = BlockEdge.BOTTOM_NORTH;
                else if (z > 0.75) target = BlockEdge.BOTTOM_SOUTH;
                else if (x < 0.25) target = BlockEdge.BOTTOM_WEST;
                else target = BlockEdge.BOTTOM_EAST;
            }
            // On side faces y decides first: above 0.75 picks that side's top edge and below 0.25
            // its bottom edge. The middle band picks a vertical edge by a 0.5 split on the
            // horizontal axis.
            case NORTH -> {
                if (y > 0.75) target = BlockEdge.TOP_NORTH;
                else if (y < 0.25) target = BlockEdge.BOTTOM_NORTH;
                // Place vertical multi edges
                else target = x < 0.5 ? BlockEdge.NORTH_VERTICAL : BlockEdge.EAST_VERTICAL;
            }
            case SOUTH -> {
                if (y > 0.75) target = BlockEdge.TOP_SOUTH;
                else if (y < 0.25) target = BlockEdge.BOTTOM_SOUTH;
                // Place vertical multi edges
                else target = x < 0.5 ? BlockEdge.WEST_VERTICAL : BlockEdge.SOUTH_VERTICAL;
            }
            case WEST -> {
                if (y > 0.75) target = BlockEdge.TOP_WEST;
                else if (y < 0.25) target = BlockEdge.BOTTOM_WEST;
                // Place vertical multi edges
                else target = z < 0.5 ? BlockEdge.NORTH_VERTICAL : BlockEdge.WEST_VERTICAL;
            }
            default -> {  // EAST
                if (y > 0.75) target = BlockEdge.TOP_EAST;
                else if (y < 0.25) target = BlockEdge.BOTTOM_EAST;
                // Place vertical multi edges
                else target = z < 0.5 ? BlockEdge.EAST_VERTICAL : BlockEdge.SOUTH_VERTICAL;
            }
        }
        // Edge already here, can't place
        if (base.getValue(EDGE_PROPERTIES.get(target))) {
            // Null makes the placement fail, so clicking onto an edge already present changes
            // nothing.
            return null;
        }
        return base.setValue(EDGE_PROPERTIES.get(target), true);
    }

    @Override
    public boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) {
        // Only accept placement using this block's item while there is remaining space on the block
        if (!ctx.getItemInHand().is(this.asItem())) return false;
        // A true result lets the item place into this position, so getStateForPlacement sees this
        // block as the existing state. Once all 12 edges are set, placement goes to the
        // neighbouring position instead.
        return hasAnyVacantEdge(state);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Needs at least one active edge
        return hasAnyEdge(state);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction directionToNeighbour, BlockPos neighbourPos, BlockState neighbourState, RandomSource random) {
        // Neighbour changes never add, remove or move edges.
        return state;
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        return remapEdges(state, edge -> rotateEdge(edge, rotation));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        return remapEdges(state, edge -> mirrorEdge(edge, mirror));
    }

    /**
     * Clockwise 90 maps north to east, east to south, south to west and west to north, for top,
     * bottom and vertical edges alike. 180 swaps opposite sides, and counterclockwise 90 is the
     * inverse of clockwise 90.
     */
    private BlockEdge rotateEdge(BlockEdge edge, Rotation rotation) {
        return switch (rotation) {
            case NONE -> edge;
            case CLOCKWISE_90 -> switch (edge) {
                case TOP_NORTH -> BlockEdge.TOP_EAST;
                case TOP_SOUTH -> BlockEdge.TOP_WEST;
                case TOP_EAST -> BlockEdge.TOP_SOUTH;
                case TOP_WEST -> BlockEdge.TOP_NORTH;
                case BOTTOM_NORTH -> BlockEdge.BOTTOM_EAST;
                case BOTTOM_SOUTH -> BlockEdge.BOTTOM_WEST;
                case BOTTOM_EAST -> BlockEdge.BOTTOM_SOUTH;
                case BOTTOM_WEST -> BlockEdge.BOTTOM_NORTH;
                case NORTH_VERTICAL -> BlockEdge.EAST_VERTICAL;
                case SOUTH_VERTICAL -> BlockEdge.WEST_VERTICAL;
                case EAST_VERTICAL -> BlockEdge.SOUTH_VERTICAL;
                case WEST_VERTICAL -> BlockEdge.NORTH_VERTICAL;
            };
            case CLOCKWISE_180 -> switch (edge) {
                case TOP_NORTH -> BlockEdge.TOP_SOUTH;
                case TOP_SOUTH -> BlockEdge.TOP_NORTH;
                case TOP_EAST -> BlockEdge.TOP_WEST;
                case TOP_WEST -> BlockEdge.TOP_EAST;
                case BOTTOM_NORTH -> BlockEdge.BOTTOM_SOUTH;
                case BOTTOM_SOUTH -> BlockEdge.BOTTOM_NORTH;
                case BOTTOM_EAST -> BlockEdge.BOTTOM_WEST;
                case BOTTOM_WEST -> BlockEdge.BOTTOM_EAST;
                case NORTH_VERTICAL -> BlockEdge.SOUTH_VERTICAL;
                case SOUTH_VERTICAL -> BlockEdge.NORTH_VERTICAL;
                case EAST_VERTICAL -> BlockEdge.WEST_VERTICAL;
                case WEST_VERTICAL -> BlockEdge.EAST_VERTICAL;
            };
            case COUNTERCLOCKWISE_90 -> switch (edge) {
                case TOP_NORTH -> BlockEdge.TOP_WEST;
                case TOP_SOUTH -> BlockEdge.TOP_EAST;
                case TOP_EAST -> BlockEdge.TOP_NORTH;
                case TOP_WEST -> BlockEdge.TOP_SOUTH;
                case BOTTOM_NORTH -> BlockEdge.BOTTOM_WEST;
                case BOTTOM_SOUTH -> BlockEdge.BOTTOM_EAST;
                case BOTTOM_EAST -> BlockEdge.BOTTOM_NORTH;
                case BOTTOM_WEST -> BlockEdge.BOTTOM_SOUTH;
                case NORTH_VERTICAL -> BlockEdge.WEST_VERTICAL;
                case SOUTH_VERTICAL -> BlockEdge.EAST_VERTICAL;
                case EAST_VERTICAL -> BlockEdge.NORTH_VERTICAL;
                case WEST_VERTICAL -> BlockEdge.SOUTH_VERTICAL;
            };
        };
    }

    /**
     * Edges not listed under a mirror keep their place. Each mirror only swaps pairs, so applying
     * it twice restores the original state.
     */
    private BlockEdge mirrorEdge(BlockEdge edge, Mirror mirror) {
        return switch (mirror) {
            case NONE -> edge;
            case FRONT_BACK -> switch (edge) {
                case TOP_EAST -> BlockEdge.TOP_WEST;
                case TOP_WEST -> BlockEdge.TOP_EAST;
                case BOTTOM_EAST -> BlockEdge.BOTTOM_WEST;
                case BOTTOM_WEST -> BlockEdge.BOTTOM_EAST;
                case NORTH_VERTICAL -> BlockEdge.EAST_VERTICAL;
                case EAST_VERTICAL -> BlockEdge.NORTH_VERTICAL;
                case SOUTH_VERTICAL -> BlockEdge.WEST_VERTICAL;
                case WEST_VERTICAL -> BlockEdge.SOUTH_VERTICAL;
                default -> edge;
            };
            case LEFT_RIGHT -> switch (edge) {
                case TOP_NORTH -> BlockEdge.TOP_SOUTH;
                case TOP_SOUTH -> BlockEdge.TOP_NORTH;
                case BOTTOM_NORTH -> BlockEdge.BOTTOM_SOUTH;
                case BOTTOM_SOUTH -> BlockEdge.BOTTOM_NORTH;
                case NORTH_VERTICAL -> BlockEdge.WEST_VERTICAL;
                case WEST_VERTICAL -> BlockEdge.NORTH_VERTICAL;
                case EAST_VERTICAL -> BlockEdge.SOUTH_VERTICAL;
                case SOUTH_VERTICAL -> BlockEdge.EAST_VERTICAL;
                default -> edge;
            };
        };
    }

    /**
     * All edges are cleared first and then set from the original state. This way an edge landing
     * where another edge is leaving is not moved a second time. If the mapper sends two edges to
     * one, they merge and the edge count drops.
     */
    private BlockState remapEdges(BlockState state, UnaryOperator<BlockEdge> mapper) {
        BlockState newState = state;
        for (BlockEdge edge : BlockEdge.values()) {
            newState = newState.setValue(EDGE_PROPERTIES.get(edge), false);
        }
        for (BlockEdge edge : BlockEdge.values()) {
            if (state.getValue(EDGE_PROPERTIES.get(edge))) {
                BlockEdge remappedEdge = mapper.apply(edge);
                newState = newState.setValue(EDGE_PROPERTIES.get(remappedEdge), true);
            }
        }
        return newState;
    }

    public static boolean isEdgeOn(BlockState state, BlockEdge edge) {
        return state.getValue(EDGE_PROPERTIES.get(edge));
    }

    public static int activeEdgeCount(BlockState state) {
        int count = 0;
        for (BlockEdge edge : BlockEdge.values()) {
            if (state.getValue(EDGE_PROPERTIES.get(edge))) count++;
        }
        return count;
    }

    public static boolean isFullyOccupied(BlockState state) {
        // True only when all 12 edges are set, the same condition under which canBeReplaced
        // refuses more placements.
        return activeEdgeCount(state) == BlockEdge.values().length;
    }

    /** Returns true if state has at least one active edge. */
    private static boolean hasAnyEdge(BlockState state) {
        for (BlockEdge e : BlockEdge.values()) {
            if (state.getValue(EDGE_PROPERTIES.get(e))) return true;
        }
        return false;
    }

    /** Returns true if state has at least one inactive (vacant) edge. */
    private static boolean hasAnyVacantEdge(BlockState state) {
        for (BlockEdge e : BlockEdge.values()) {
            if (!state.getValue(EDGE_PROPERTIES.get(e))) return true;
        }
        return false;
    }
}
