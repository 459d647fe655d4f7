/*
 * Checks what rotating and mirroring a state does for each kind of block: facing blocks,
 * multi-face blocks and edge strips. States are built directly with setValue, not placed, so no
 * world contents matter; the TestWorld field only loads the mod so the blocks can be looked up.
 * Rotation turns about the vertical axis, and Mirror.LEFT_RIGHT swaps north and south while
 * Mirror.FRONT_BACK swaps east and west.
 */
package net.ralsavo.decorz.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.ralsavo.decorz.TestWorld;
import net.ralsavo.decorz.block.builder.BlockType;
import net.ralsavo.decorz.block.core.BaseConnectingBlock;
import net.ralsavo.decorz.block.core.BaseMultiEdgeBlock;
import net.ralsavo.decorz.block.core.BaseMultiEdgeBlock.BlockEdge;
import net.ralsavo.decorz.block.core.BaseSingleFaceBlock;
import net.ralsavo.decorz.block.custom.DecalBlock;

/**
 * What the game does to each block class when it places a rotated or mirrored structure.
 */
class RotationTest {
    /**
     * Built only to load the mod; no test here places blocks.
     */
    private final TestWorld world = new TestWorld();

    @Test
    void facingBlocksTurnAndMirrorTheirFacing() {
        // The panel, the lantern and the decal must all give the same results for a north-facing
        // state.
        for (String path : List.of("cyber_light_white_panel", "cyber_light_white_lantern", "number_white_decal")) {
            // The decal is read through its own FACING; the panel and the lantern are both read
            // through BaseConnectingBlock.FACING.
            var facing = path.contains("decal") ? DecalBlock.FACING : BaseConnectingBlock.FACING;
            BlockState north = TestWorld.block(path).defaultBlockState().setValue(facing, Direction.NORTH);
            // A quarter turn clockwise takes north to east, and counter-clockwise takes it to
            // west.
            assertEquals(Direction.EAST, north.rotate(Rotation.CLOCKWISE_90).getValue(facing), path);
            assertEquals(Direction.WEST, north.rotate(Rotation.COUNTERCLOCKWISE_90).getValue(facing), path);
            // LEFT_RIGHT swaps north and south, while FRONT_BACK leaves north as it is.
            assertEquals(Direction.SOUTH, north.mirror(Mirror.LEFT_RIGHT).getValue(facing), path);
            assertEquals(Direction.NORTH, north.mirror(Mirror.FRONT_BACK).getValue(facing), path);
        }
        BlockState up = TestWorld.block("cyber_light_white_lantern").defaultBlockState().setValue(BaseSingleFaceBlock.FACING, Direction.UP);
        // A half turn about the vertical axis leaves UP in place, so the whole state is unchanged.
        assertEquals(up, up.rotate(Rotation.CLOCKWISE_180));
    }

    @Test
    void multiFaceBlocksMoveEveryFaceAtOnce() {
        BlockState state = TestWorld.block("transparent_light_plate").defaultBlockState();
        // Sets three faces, UP, NORTH and EAST, so each transform moves several faces at once.
        for (Direction dir : List.of(Direction.UP, Direction.NORTH, Direction.EAST)) {
            state = state.setValue(MultifaceBlock.getFaceProperty(dir), true);
        }
        // Clockwise, UP stays, NORTH goes to EAST and EAST goes to SOUTH; faces lists them in its
        // fixed order.
        assertEquals(List.of(Direction.UP, Direction.SOUTH, Direction.EAST), faces(state.rotate(Rotation.CLOCKWISE_90)));
        // LEFT_RIGHT turns NORTH into SOUTH and keeps EAST.
        assertEquals(List.of(Direction.UP, Direction.SOUTH, Direction.EAST), faces(state.mirror(Mirror.LEFT_RIGHT)));
        // FRONT_BACK turns EAST into WEST and keeps NORTH.
        assertEquals(List.of(Direction.UP, Direction.NORTH, Direction.WEST), faces(state.mirror(Mirror.FRONT_BACK)));
    }

    @Test
    void edgeStripsTurnAndMirrorEdgesAsTheWorldDoes() {
        BlockState state = BlockType.EDGE_STRIP.factory.apply(BlockBehaviour.Properties.of()).defaultBlockState();
        // One top edge plus the north-west vertical, so both kinds of edge are checked.
        state = state.setValue(edge(BlockEdge.TOP_NORTH), true).setValue(edge(BlockEdge.NORTH_VERTICAL), true);

        // Clockwise, the top north edge goes east and the north-west corner goes north-east, which
        // is EAST_VERTICAL.
        assertEquals(List.of(BlockEdge.TOP_EAST, BlockEdge.EAST_VERTICAL), edges(state.rotate(Rotation.CLOCKWISE_90)));
        // A half turn takes them to the south edge and the south-east corner.
        assertEquals(List.of(BlockEdge.TOP_SOUTH, BlockEdge.SOUTH_VERTICAL), edges(state.rotate(Rotation.CLOCKWISE_180)));
        // Counter-clockwise takes them to the west edge and the south-west corner.
        assertEquals(List.of(BlockEdge.TOP_WEST, BlockEdge.WEST_VERTICAL), edges(state.rotate(Rotation.COUNTERCLOCKWISE_90)));
        // The north-west corner goes south-west when north and south swap, north-east when east and west do.
        assertEquals(List.of(BlockEdge.TOP_SOUTH, BlockEdge.WEST_VERTICAL), edges(state.mirror(Mirror.LEFT_RIGHT)));
        // FRONT_BACK keeps the north edge and sends the north-west corner to north-east.
        assertEquals(List.of(BlockEdge.TOP_NORTH, BlockEdge.EAST_VERTICAL), edges(state.mirror(Mirror.FRONT_BACK)));
    }

    private static BooleanProperty edge(BlockEdge edge) {
        // The boolean property that stores this edge in the state.
        return BaseMultiEdgeBlock.EDGE_PROPERTIES.get(edge);
    }

    private static List<BlockEdge> edges(BlockState state) {
        // Keeps BlockEdge declaration order, so the expected lists follow it.
        return List.of(BlockEdge.values()).stream().filter(e -> BaseMultiEdgeBlock.isEdgeOn(state, e)).toList();
    }

    private static List<Direction> faces(BlockState state) {
        // DOWN is left out, since no transform here moves a face into or out of DOWN.
        return List.of(Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST).stream()
                .filter(d -> MultifaceBlock.hasFace(state, d)).toList();
    }
}
