package net.ralsavo.decorz.block.custom;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralsavo.decorz.block.core.BaseSingleFaceBlock;
import net.ralsavo.decorz.block.core.VoxelSize;

/**
 * Single piece whose shape comes from its VoxelSize profile.
 */
public class CustomSingleFaceBlock extends BaseSingleFaceBlock {

    private final VoxelSize sizeProfile;

    public CustomSingleFaceBlock(Properties properties, VoxelSize sizeProfile) {
        super(properties);
        this.sizeProfile = sizeProfile;
    }

    @Override
    protected VoxelShape getFaceShape(Direction facing) {
        // VoxelSize takes the clicked face, which is the opposite of the side the piece rests on.
        return sizeProfile.getStaticShape(facing.getOpposite());
    }
}
