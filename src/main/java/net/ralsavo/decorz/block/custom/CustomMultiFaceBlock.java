package net.ralsavo.decorz.block.custom;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralsavo.decorz.block.core.BaseMultiFaceBlock;
import net.ralsavo.decorz.block.core.VoxelSize;

/**
 * Multi-face lamp whose face shapes come from its VoxelSize profile.
 */
public class CustomMultiFaceBlock extends BaseMultiFaceBlock {

    private final VoxelSize sizeProfile;

    public CustomMultiFaceBlock(Properties properties, VoxelSize sizeProfile) {
        super(properties.lightLevel(BaseMultiFaceBlock::defaultLightLevel));
        this.sizeProfile = sizeProfile;
    }

    @Override
    protected VoxelShape getFaceShape(Direction face) {
        // The slab lies against the given face. VoxelSize takes the clicked face instead, so face
        // DOWN uses UP, the slab at the bottom.
        return sizeProfile.getStaticShape(face.getOpposite());
    }
}
