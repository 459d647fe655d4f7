/*
 * Builds a panel block whose outline comes from a VoxelSize profile and whose LIT state follows
 * redstone. The base class queries the thickness, inset, face shape and connection-arm shape
 * through the overridden hooks, and each hook defers to sizeProfile. As a result, one class serves
 * every profile size. LIT is true by default and switches off while a neighbouring signal is
 * present.
 */
package net.ralsavo.decorz.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralsavo.decorz.block.core.BaseConnectingBlock;
import net.ralsavo.decorz.block.core.VoxelSize;

public class CustomModularPanelBlock extends BaseConnectingBlock {
    
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    private final VoxelSize sizeProfile;

    public CustomModularPanelBlock(Properties properties, VoxelSize sizeProfile) {
		super(properties);
        this.sizeProfile = sizeProfile;
		// The default state starts lit and unconnected. setValue(LIT) here only works because
		// createBlockStateDefinition adds LIT to the definition.
		this.registerDefaultState(this.defaultBlockState()
            .setValue(LIT, true)
            .setValue(CONN_NORTH, false)
            .setValue(CONN_SOUTH, false)
            .setValue(CONN_EAST, false)
            .setValue(CONN_WEST, false)
            .setValue(CONN_UP, false)
            .setValue(CONN_DOWN, false)
		);
	}

    @Override
    protected double getThickness() { return sizeProfile.getDefaultThickness(); }

    // Lit while no redstone signal reaches the block
    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        
        // Only the server decides LIT. UPDATE_ALL updates neighbours and sends the new state to
        // clients.
        if (!level.isClientSide()) {
            // hasNeighborSignal is true for any incoming redstone power, so a powered panel turns
            // dark and an unpowered one turns lit.
            boolean shouldBeLit = !level.hasNeighborSignal(pos);
            // setBlock runs only when LIT actually changes, so repeated neighbour updates do not
            // trigger another state write and update cascade.
            if (state.getValue(LIT) != shouldBeLit) {
                level.setBlock(pos, state.setValue(LIT, shouldBeLit), Block.UPDATE_ALL);
            }
        }
    }

    @Override
    protected double getInset() { return sizeProfile.getInset(); }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super must run first so the connection properties defined by the base class remain in
        // the definition alongside LIT.
        super.createBlockStateDefinition(builder);
        builder.add(LIT);
    }

    @Override
    protected VoxelShape getFaceShape(Direction dir, double t) {
        return sizeProfile.getModularShape(dir, t);
    }

    @Override
    protected VoxelShape getConnectionArmShape(Direction connectionDir, Direction attachedFace, double t) {
        // Arms take the same inset as the face, so their width lines up with the panel edge for
        // every profile.
        return calculateWallBox(connectionDir, attachedFace, t, getInset());
    }

}
