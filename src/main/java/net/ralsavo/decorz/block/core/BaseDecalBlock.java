/*
 * Base for face-attached decal blocks whose outline comes wholly from the subclass and whose state
 * can be stepped by an empty-hand click. On the server, useWithoutItem asks getNextState for a new
 * state, passing whether the player is sneaking. If a state is returned, it writes that state,
 * plays a quiet click and consumes the interaction. A null result passes the click on.
 */
package net.ralsavo.decorz.block.core;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public abstract class BaseDecalBlock extends FaceAttachedHorizontalDirectionalBlock {

    public BaseDecalBlock(Properties props) {
        super(props);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Returns the same shape whatever the collision context.
        return getCustomShape(state, level, pos);
    }

    protected abstract VoxelShape getCustomShape(BlockState state, BlockGetter level, BlockPos pos);

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client reports success without touching the state, while the server makes the change
        // and syncs it.
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        BlockState nextState = getNextState(state, player.isShiftKeyDown());

        if (nextState != null) {
            // UPDATE_ALL notifies neighbours and sends the change to clients.
            level.setBlock(pos, nextState, Block.UPDATE_ALL);
            // Passing a null player lets everyone nearby hear it, the user included, at low volume
            // 0.1 and raised pitch 1.5.
            level.playSound(null, pos, SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.BLOCKS, 0.1f, 1.5f);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Nullable
    protected BlockState getNextState(BlockState current, boolean isShiftClick) {
        return null;
    }
}
