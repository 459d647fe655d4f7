/*
 * Drives multi-face lamps through item use in a fresh TestWorld: each use adds a face to the same
 * cell until all six are set, after which the item places into the next cell. It also checks that
 * a lamp of another colour will not share the cell and that a state with no faces cannot stay.
 */
package net.ralsavo.decorz.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.ralsavo.decorz.TestWorld;
import net.ralsavo.decorz.block.core.BaseMultiFaceBlock;

class MultiFaceBlockTest {
    private final TestWorld world = new TestWorld();

    @Test
    void usingTheItemAddsFacesUntilAllSixAreSetThenPlacesBeside() {
        world.stone(0, 0, 0);
        // place returns the cell it acted on; the first lamp lands above the stone with its DOWN
        // face set.
        assertEquals(new BlockPos(0, 1, 0), world.place("cyber_light_white_flat_lamp", 0, 0, 0, Direction.UP, false));
        BlockState lamp = world.at(0, 1, 0);
        assertTrue(MultifaceBlock.hasFace(lamp, Direction.DOWN));
        assertEquals(1, BaseMultiFaceBlock.activeFaceCount(lamp));
        // The face plate is 1 pixel thick and inset by 0.25 pixel on each side.
        assertEquals("[0.25,0,0.25 15.75,1,15.75]", lamp.getShape(world.level, null).toString());
        assertEquals(15, lamp.getLightEmission());

        // Looking into the lamp's north side adds the south face, the nearest free one along the look.
        assertEquals(new BlockPos(0, 1, 0), world.place("cyber_light_white_flat_lamp", 0, 1, 0, Direction.NORTH, false));
        // The second use went into the same cell instead of a new one.
        lamp = world.at(0, 1, 0);
        assertTrue(MultifaceBlock.hasFace(lamp, Direction.SOUTH));
        // The shape is now the union of the floor plate and a plate against the south side.
        assertEquals("[0.25,0,0.25 15.75,1,15.75] [0.25,0.25,15 15.75,15.75,16]", lamp.getShape(world.level, null).toString());

        // Four more uses fill the four free faces, reaching all six.
        for (int i = 0; i < 4; i++) world.place("cyber_light_white_flat_lamp", 0, 1, 0, Direction.NORTH, false);
        assertTrue(BaseMultiFaceBlock.isFullyOccupied(world.at(0, 1, 0)));
        // A full cell takes no more, so the lamp goes to the north neighbour, set against its
        // south side where the full lamp is.
        assertEquals(new BlockPos(0, 1, -1), world.place("cyber_light_white_flat_lamp", 0, 1, 0, Direction.NORTH, false));
        assertTrue(MultifaceBlock.hasFace(world.at(0, 1, -1), Direction.SOUTH));
    }

    @Test
    void anotherItemOrAnEmptyStateIsRefused() {
        world.stone(0, 0, 0);
        // The white plate lands in (0,1,0) on the stone.
        world.place("cyber_light_white_plate", 0, 0, 0, Direction.UP, false);
        // A plate of another colour cannot share the block, so it goes beside it.
        assertEquals(new BlockPos(0, 2, 0), world.place("cyber_light_red_plate", 0, 1, 0, Direction.UP, false));
        // The white plate still has only its single face.
        assertEquals(1, BaseMultiFaceBlock.activeFaceCount(world.at(0, 1, 0)));

        // The default state has no faces set.
        BlockState empty = TestWorld.block("cyber_light_white_plate").defaultBlockState();
        // Such a state cannot stay anywhere, and its shape is empty.
        assertFalse(empty.canSurvive(world.level, new BlockPos(5, 5, 5)));
        assertTrue(empty.getShape(world.level, null).isEmpty());
    }
}
