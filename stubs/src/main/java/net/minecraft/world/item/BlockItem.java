// Stand-in for the game's BlockItem: the item that places its block, as the game does it.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    /** Refuses a position it cannot replace, no placement state, or a state that cannot survive; sets with flags 11. */
    public InteractionResult place(BlockPlaceContext ctx) {
        if (!ctx.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(ctx);
        if (state == null || !state.canSurvive(ctx.getLevel(), ctx.getClickedPos())) return InteractionResult.FAIL;
        ctx.getLevel().setBlock(ctx.getClickedPos(), state, 11);
        return InteractionResult.SUCCESS;
    }
}
