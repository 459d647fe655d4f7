// Stand-in for the game's Level: one server-side world of block states. Setting a block notifies
// its neighbours as the game's update flags say, and sounds played are kept for the launcher.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader, ScheduledTickAccess {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<SoundEvent> sounds = new ArrayList<>();
    private final RandomSource random = RandomSource.create();

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Flag 1 calls each neighbour's neighborChanged; without flag 16 each neighbour's shape is
     * updated, and a neighbour whose state changed is written back the same way, without flag 1.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if ((flags & 1) != 0) {
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.relative(dir);
                getBlockState(next).handleNeighborChanged(this, next, state.getBlock(), null, false);
            }
        }
        if ((flags & 16) == 0) {
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.relative(dir);
                BlockState neighbour = getBlockState(next);
                BlockState updated = neighbour.updateShape(this, this, next, dir.getOpposite(), pos, getBlockState(pos), random);
                if (!updated.equals(neighbour)) setBlock(next, updated, flags & ~1);
            }
        }
        return true;
    }

    /** True while a neighbour is a block of redstone. */
    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction dir : Direction.values()) {
            if (getBlockState(pos.relative(dir)).is(Blocks.REDSTONE_BLOCK)) return true;
        }
        return false;
    }

    public boolean isClientSide() {
        return false;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /** The sounds played since the last call. */
    public List<SoundEvent> takeSounds() {
        List<SoundEvent> played = List.copyOf(sounds);
        sounds.clear();
        return played;
    }
}
