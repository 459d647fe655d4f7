/*
 * Tests the edge strip block made straight from its BlockType factory: which edge a click picks,
 * refusing an edge already set, adding a second edge to the same cell, the shape and light, and
 * the full and empty limits. The click helper builds a BlockPlaceContext against the origin cell
 * with the hit point in world coordinates, which match the fraction across the cell because the
 * cell is at the origin. Placement goes through the test's own BlockItem, and edges are read back
 * in BlockEdge declaration order, so expected lists follow that order.
 */
package net.ralsavo.decorz.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.ralsavo.decorz.TestWorld;
import net.ralsavo.decorz.block.builder.BlockType;
import net.ralsavo.decorz.block.core.BaseMultiEdgeBlock;
import net.ralsavo.decorz.block.core.BaseMultiEdgeBlock.BlockEdge;

class EdgeStripTest {
    /**
     * Every click targets this cell.
     */
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    private final TestWorld world = new TestWorld();
    // No family declares the edge strip, so it comes from its factory, with an item of its own.
    private final Block strip = BlockType.EDGE_STRIP.factory.apply(BlockBehaviour.Properties.of());
    /**
     * Wrapping the strip in an item lets item.place run the normal placement path.
     */
    private final BlockItem item = new BlockItem(strip);

    /** Clicks that face of the cell at the origin, at x y z within it. */
    private BlockPlaceContext click(Direction face, double x, double y, double z) {
        // The player stands at (0,-1,0) and is not sneaking; the hit point is given in world
        // coordinates inside the origin cell.
        return new BlockPlaceContext(world.level, new Player(new Vec3(0, -1, 0), false), new ItemStack(item),
                new BlockHitResult(new Vec3(x, y, z), face, POS, false));
    }

    private static List<BlockEdge> edges(BlockState state) {
        // Keeps BlockEdge declaration order, so a list of two edges has a fixed order.
        return Arrays.stream(BlockEdge.values()).filter(e -> BaseMultiEdgeBlock.isEdgeOn(state, e)).toList();
    }

    @Test
    void placementPicksAnEdgeFromTheClickAndRefusesOneAlreadyThere() {
        // A click on the top face at z 0.1, close to its north border, picks TOP_NORTH in the
        // empty origin cell.
        assertEquals(InteractionResult.SUCCESS, item.place(click(Direction.UP, 0.5, 1, 0.1)));
        BlockState state = world.level.getBlockState(POS);
        assertEquals(List.of(BlockEdge.TOP_NORTH), edges(state));
        // With bar width 2 the bar spans y 14 to 16 and z 0 to 2 across the whole x range.
        assertEquals("[0,14,0 16,16,2]", state.getShape(world.level, POS).toString());
        // One edge already gives the full light level of 15.
        assertEquals(15, state.getLightEmission());

        // z 0.2 still picks TOP_NORTH, which is already set, so placement fails and the stored
        // state is unchanged.
        assertEquals(InteractionResult.FAIL, item.place(click(Direction.UP, 0.5, 1, 0.2)));
        assertEquals(state, world.level.getBlockState(POS));

        // A click on the east face at z 0.9 picks the south-east vertical, which is added to the
        // same cell.
        item.place(click(Direction.EAST, 1, 0.5, 0.9));
        state = world.level.getBlockState(POS);
        assertEquals(List.of(BlockEdge.TOP_NORTH, BlockEdge.SOUTH_VERTICAL), edges(state));
        // The shape is now the union of the two bars, the second being SOUTH_VERTICAL's corner
        // box.
        assertEquals("[0,14,0 16,16,2] [14,0,14 16,16,16]", state.getShape(world.level, POS).toString());
    }

    @Test
    void eachBandOfAClickedFacePicksItsEdge() {
        // Each row holds the clicked face, the hit point x, y and z, and the edge that point must
        // pick; for example the top face at x 0.1 gives TOP_WEST and at x 0.6 gives TOP_EAST.
        Object[][] cases = {
            {Direction.UP, 0.5, 1.0, 0.9, BlockEdge.TOP_SOUTH}, {Direction.UP, 0.1, 1.0, 0.5, BlockEdge.TOP_WEST},
            {Direction.UP, 0.6, 1.0, 0.5, BlockEdge.TOP_EAST}, {Direction.DOWN, 0.1, 0.0, 0.1, BlockEdge.BOTTOM_NORTH},
            {Direction.DOWN, 0.1, 0.0, 0.5, BlockEdge.BOTTOM_WEST}, {Direction.NORTH, 0.5, 0.9, 0.0, BlockEdge.TOP_NORTH},
            {Direction.NORTH, 0.5, 0.1, 0.0, BlockEdge.BOTTOM_NORTH}, {Direction.NORTH, 0.2, 0.5, 0.0, BlockEdge.NORTH_VERTICAL},
            {Direction.NORTH, 0.8, 0.5, 0.0, BlockEdge.EAST_VERTICAL}, {Direction.SOUTH, 0.2, 0.5, 1.0, BlockEdge.WEST_VERTICAL},
            {Direction.SOUTH, 0.8, 0.5, 1.0, BlockEdge.SOUTH_VERTICAL}, {Direction.WEST, 0.0, 0.5, 0.2, BlockEdge.NORTH_VERTICAL},
            {Direction.WEST, 0.0, 0.1, 0.8, BlockEdge.BOTTOM_WEST}, {Direction.EAST, 1.0, 0.9, 0.2, BlockEdge.TOP_EAST},
        };
        for (Object[] c : cases) {
            // Calls getStateForPlacement directly, so nothing is written to the level and each row
            // is judged alone.
            BlockState placed = strip.getStateForPlacement(click((Direction) c[0], (double) c[1], (double) c[2], (double) c[3]));
            // Arrays.toString of the row names the failing case.
            assertEquals(List.of(c[4]), edges(placed), Arrays.toString(c));
        }
    }

    @Test
    void aFullBlockTakesNoMoreAndAnEmptyOneCannotStay() {
        BlockState full = strip.defaultBlockState();
        // Turns on all twelve edge properties, one per BlockEdge value.
        for (BlockEdge edge : BlockEdge.values()) full = full.setValue(BaseMultiEdgeBlock.EDGE_PROPERTIES.get(edge), true);
        world.level.setBlock(POS, full, Block.UPDATE_ALL);
        // A cell with every edge no longer takes the click, so the context moves to the cell
        // above, (0,1,0).
        assertEquals(new BlockPos(0, 1, 0), click(Direction.UP, 0.5, 1, 0.1).getClickedPos());

        // A state with no edge cannot stay in the world, and its shape prints as empty.
        assertFalse(strip.defaultBlockState().canSurvive(world.level, POS));
        assertEquals("empty", strip.defaultBlockState().getShape(world.level, POS).toString());
    }
}
