/*
 * Places lanterns and number decals through item use in a fresh TestWorld, checking their facing,
 * shape and light, stepping the decal's digit by using it, and the decal's need for a block to sit
 * on. Shapes are compared as strings of boxes in pixels.
 */
package net.ralsavo.decorz.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.ralsavo.decorz.TestWorld;
import net.ralsavo.decorz.block.core.BaseSingleFaceBlock;
import net.ralsavo.decorz.block.custom.DecalBlock;

class LanternAndDecalTest {
    private final TestWorld world = new TestWorld();

    @Test
    void lanternRestsAgainstTheClickedBlock() {
        world.stone(0, 0, 0);
        // Clicking the top of stone puts the quad lantern in the cell above, resting on the
        // opposite of the clicked face, which is DOWN.
        world.place("cyber_light_lime_quad_lantern", 0, 0, 0, Direction.UP, false);
        BlockState standing = world.at(0, 1, 0);
        assertEquals(Direction.DOWN, standing.getValue(BaseSingleFaceBlock.FACING));
        // Upright, the quad lantern spans x and z from 3 to 13 and the full height.
        assertEquals("[3,0,3 13,16,13]", standing.getShape(world.level, null).toString());
        assertEquals(15, standing.getLightEmission());

        // Clicking the east face of the stone puts the lantern at (1,0,0), resting against WEST.
        world.place("cyber_light_lime_lantern", 0, 0, 0, Direction.EAST, false);
        BlockState hanging = world.at(1, 0, 0);
        assertEquals(Direction.WEST, hanging.getValue(BaseSingleFaceBlock.FACING));
        // The same box turned to lie along x: full length in x, 3 to 13 in y and z.
        assertEquals("[0,3,3 16,13,13]", hanging.getShape(world.level, null).toString());
    }

    @Test
    void usingADecalStepsItsNumberAndClicks() {
        world.stone(0, 0, 0);
        // The red decal goes onto the stone's top, into (0,1,0).
        world.place("number_red_decal", 0, 0, 0, Direction.UP, false);
        BlockPos pos = new BlockPos(0, 1, 0);
        assertEquals(AttachFace.FLOOR, world.at(0, 1, 0).getValue(DecalBlock.FACE));
        assertEquals("[0,0,0 16,1,16]", world.at(0, 1, 0).getShape(world.level, null).toString());

        // Using without sneaking adds 1, so 0 becomes 1, and one button click sound is recorded.
        Launcher.use(world.level, pos, false);
        assertEquals(1, world.at(0, 1, 0).getValue(DecalBlock.NUMBER));
        assertEquals(List.of(SoundEvents.UI_BUTTON_CLICK.value()), world.level.takeSounds());
        // Each sneaking use adds 9 modulo 10: 1 becomes 0, then 0 becomes 9.
        Launcher.use(world.level, pos, true);
        Launcher.use(world.level, pos, true);
        assertEquals(9, world.at(0, 1, 0).getValue(DecalBlock.NUMBER));
        // Adding 1 to 9 gives 10, and modulo 10 that wraps to 0.
        Launcher.use(world.level, pos, false);
        assertEquals(0, world.at(0, 1, 0).getValue(DecalBlock.NUMBER));
    }

    @Test
    void decalFacesAwayFromItsWallAndNeedsABlockBehind() {
        world.stone(0, 0, 0);
        // Clicking the stone's south face puts the decal at (0,0,1) on the wall, facing south.
        world.place("number_blue_decal", 0, 0, 0, Direction.SOUTH, false);
        BlockState onWall = world.at(0, 0, 1);
        assertEquals(AttachFace.WALL, onWall.getValue(DecalBlock.FACE));
        assertEquals(Direction.SOUTH, onWall.getValue(DecalBlock.FACING));
        // The plate is one pixel thick on the north side of its cell, against the stone.
        assertEquals("[0,0,0 16,16,1]", onWall.getShape(world.level, null).toString());

        // At (5,5,5) there is nothing to attach to, so the cell stays air.
        world.place("number_blue_decal", 5, 5, 5, Direction.UP, false);
        assertTrue(world.at(5, 5, 5).isAir());
    }
}
