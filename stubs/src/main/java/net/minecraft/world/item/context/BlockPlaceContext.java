// Stand-in for the game's BlockPlaceContext: a player using an item on a block face.
package net.minecraft.world.item.context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final ItemStack itemInHand;
    private final BlockHitResult hit;
    private final boolean replaceClicked;

    public BlockPlaceContext(Level level, Player player, ItemStack itemInHand, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.itemInHand = itemInHand;
        this.hit = hit;
        this.replaceClicked = level.getBlockState(hit.getBlockPos()).canBeReplaced(this);
    }

    /** The hit block when it can be replaced, else the block beside the hit face. */
    public BlockPos getClickedPos() {
        return replaceClicked ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
    }

    public boolean canPlace() {
        return replaceClicked || level.getBlockState(getClickedPos()).canBeReplaced(this);
    }

    /**
     * The six directions, nearest the look first. Placing beside the hit block puts the side
     * towards that block first.
     */
    public Direction[] getNearestLookingDirections() {
        Vec3 look = player == null ? new Vec3(0, -1, 0) : player.getLookAngle();
        List<Direction> dirs = new ArrayList<>(List.of(Direction.values()));
        dirs.sort(Comparator.comparingDouble(d -> -(d.getStepX() * look.x + d.getStepY() * look.y + d.getStepZ() * look.z)));
        if (!replaceClicked) {
            dirs.remove(getClickedFace().getOpposite());
            dirs.add(0, getClickedFace().getOpposite());
        }
        return dirs.toArray(new Direction[0]);
    }

    public Direction getHorizontalDirection() {
        return player == null ? Direction.NORTH : player.getDirection();
    }

    public Level getLevel() { return level; }
    public Player getPlayer() { return player; }
    public ItemStack getItemInHand() { return itemInHand; }
    public Direction getClickedFace() { return hit.getDirection(); }
    public Vec3 getClickLocation() { return hit.getLocation(); }
}
