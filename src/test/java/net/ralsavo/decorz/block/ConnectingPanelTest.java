/*
 * Drives connecting panels through item use in a TestWorld and checks links between neighbours,
 * their removal, the cases where a link is refused, and redstone turning the light off. JUnit
 * builds a new instance for each test, so each test gets a fresh world from the field initialiser.
 * Shapes are compared through their string form, one box per bracket in pixels.
 */
package net.ralsavo.decorz.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.ralsavo.decorz.TestWorld;
import net.ralsavo.decorz.block.core.BaseConnectingBlock;
import net.ralsavo.decorz.block.custom.CustomModularPanelBlock;

class ConnectingPanelTest {
    private final TestWorld world = new TestWorld();

    @Test
    void neighbouringPanelsConnectOnBothSidesAndDisconnectWhenOneGoes() {
        // The stone gives both clicks a block to land on; each panel goes into the air cell above
        // it, at y 1.
        world.stone(0, 0, 0);
        world.stone(1, 0, 0);
        world.place("cyber_light_white_panel", 0, 0, 0, Direction.UP, false);
        world.place("cyber_light_white_panel", 1, 0, 0, Direction.UP, false);

        // The cell at (0,1,0) holds the western of the two panels.
        BlockState west = world.at(0, 1, 0);
        // Clicking the top of stone gives FACING UP.
        assertEquals(Direction.UP, west.getValue(BaseConnectingBlock.FACING));
        assertFalse(west.getValue(BaseConnectingBlock.INDEPENDENT));
        // A link is set on both panels: east on the western one and west on the eastern one.
        assertTrue(west.getValue(BaseConnectingBlock.CONN_EAST));
        assertTrue(world.at(1, 1, 0).getValue(BaseConnectingBlock.CONN_WEST));
        // Face plus the arm towards east.
        assertEquals("[4,0,4 12,1.5,12] [4,0,4 16,1.5,12]", world.at(0, 1, 0).getShape(world.level, null).toString());

        // Replacing the neighbour with air must clear the west panel's CONN_EAST, and the eastward
        // arm must leave its shape.
        world.set(1, 1, 0, Blocks.AIR);
        assertFalse(world.at(0, 1, 0).getValue(BaseConnectingBlock.CONN_EAST));
        assertEquals("[4,0,4 12,1.5,12]", world.at(0, 1, 0).getShape(world.level, null).toString());
    }

    @Test
    void linksAreRefusedAcrossFacingIndependenceBlockOrTheAttachedAxis() {
        // Each placement looks into an air cell, so the panel takes that cell, attached to that face.
        world.place("cyber_light_white_panel", 0, 0, 0, Direction.UP, false);
        // This panel is attached to the north face while the first is attached to the floor, so
        // their facings differ and no link forms.
        world.place("cyber_light_white_panel", 1, 0, 0, Direction.NORTH, false);
        assertFalse(world.at(0, 0, 0).getValue(BaseConnectingBlock.CONN_EAST));

        // Sneaking places an independent panel, which joins only other independent panels.
        world.place("cyber_light_white_panel", 0, 0, 2, Direction.UP, false);
        // Sneaking makes this panel independent.
        world.place("cyber_light_white_panel", 1, 0, 2, Direction.UP, true);
        assertTrue(world.at(1, 0, 2).getValue(BaseConnectingBlock.INDEPENDENT));
        // A normal panel and an independent one stay apart.
        assertFalse(world.at(0, 0, 2).getValue(BaseConnectingBlock.CONN_EAST));
        // A third independent panel at x 2 joins the independent one at x 1.
        world.place("cyber_light_white_panel", 2, 0, 2, Direction.UP, true);
        assertTrue(world.at(1, 0, 2).getValue(BaseConnectingBlock.CONN_EAST));

        // Another block of the same class does not link.
        world.place("cyber_light_white_strip", 0, 0, 4, Direction.UP, false);
        // The strip and the panel are different blocks, so the strip gets no link towards the
        // panel.
        world.place("cyber_light_white_panel", 1, 0, 4, Direction.UP, false);
        assertFalse(world.at(0, 0, 4).getValue(BaseConnectingBlock.CONN_EAST));

        // Two floor panels stacked lie along their attached axis.
        world.place("cyber_light_white_panel", 0, 0, 6, Direction.UP, false);
        // This panel sits straight above the first, on the axis both are attached along, so
        // neither gets a vertical link.
        world.place("cyber_light_white_panel", 0, 1, 6, Direction.UP, false);
        assertFalse(world.at(0, 0, 6).getValue(BaseConnectingBlock.CONN_UP));
        assertFalse(world.at(0, 1, 6).getValue(BaseConnectingBlock.CONN_DOWN));
    }

    @Test
    void redstoneSignalDimsThePanelUntilItStops() {
        world.stone(0, 0, 0);
        // The red cut panel lands on the stone at (0,1,0).
        world.place("cyber_light_red_cut_panel", 0, 0, 0, Direction.UP, false);
        // Unpowered, the panel is lit and emits light level 15.
        assertEquals(15, world.at(0, 1, 0).getLightEmission());

        // A redstone block just above powers the panel, so LIT turns false and the emission drops
        // to 0.
        world.set(0, 2, 0, Blocks.REDSTONE_BLOCK);
        assertFalse(world.at(0, 1, 0).getValue(CustomModularPanelBlock.LIT));
        assertEquals(0, world.at(0, 1, 0).getLightEmission());

        // Removing the redstone block lights the panel again.
        world.set(0, 2, 0, Blocks.AIR);
        assertTrue(world.at(0, 1, 0).getValue(CustomModularPanelBlock.LIT));
        assertEquals(15, world.at(0, 1, 0).getLightEmission());
    }
}
