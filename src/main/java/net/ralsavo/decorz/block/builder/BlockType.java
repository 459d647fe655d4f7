/*
 * Enumerates the block shapes a family can be built with: each constant pairs a name suffix with a
 * factory that turns block properties into a block, mostly a panel, multi-face or single-face
 * class sized by a VoxelSize. DZModBlocks joins the suffix to a family prefix and calls the
 * factory once for each block it registers.
 */
package net.ralsavo.decorz.block.builder;

import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.ralsavo.decorz.block.core.VoxelSize;
import net.ralsavo.decorz.block.custom.CustomModularPanelBlock;
import net.ralsavo.decorz.block.custom.CustomMultiEdgeBlock;
import net.ralsavo.decorz.block.custom.CustomMultiFaceBlock;
import net.ralsavo.decorz.block.custom.CustomSingleFaceBlock;
import net.ralsavo.decorz.block.custom.DecalBlock;

/**
 * Defines the available block form factors and their construction logic.
 */
public enum BlockType {
    PANEL     ("panel",      props -> new CustomModularPanelBlock(props, VoxelSize.SIZE_8x1_5x8)),
    STRIP     ("strip",      props -> new CustomModularPanelBlock(props, VoxelSize.SIZE_4x1_5x4)),
    CUT_PANEL ("cut_panel",  props -> new CustomModularPanelBlock(props, VoxelSize.SIZE_8x1_5x8)),
    FLAT_LAMP ("flat_lamp",  props -> new CustomMultiFaceBlock(props, VoxelSize.SIZE_15P5x1x15P5)),
    PLATE     ("plate",      props -> new CustomMultiFaceBlock(props, VoxelSize.SIZE_14x1x14)),
    COVER     ("cover",      props -> new CustomMultiFaceBlock(props, VoxelSize.SIZE_16x1x16)),
    HEXAGON_LAMP("hexagon_lamp", props -> new CustomMultiFaceBlock(props, VoxelSize.SIZE_14x1x14)),
    /**
     * Decal and edge-strip blocks take only the properties, with no VoxelSize argument.
     */
    DECAL     ("decal",      DecalBlock::new),
    QUAD_LANTERN("quad_lantern", props -> new CustomSingleFaceBlock(props, VoxelSize.SIZE_10x16x10)),
    LANTERN   ("lantern",    props -> new CustomSingleFaceBlock(props, VoxelSize.SIZE_10x16x10)),
    EDGE_STRIP("edge_strip", CustomMultiEdgeBlock::new);

    /**
     * Appended after an underscore to the family or color prefix, so it must be unique within one
     * family to keep registry names apart.
     */
    public final String suffix;
    public final Function<BlockBehaviour.Properties, Block> factory;

    BlockType(String suffix, Function<BlockBehaviour.Properties, Block> factory) {
        this.suffix = suffix;
        this.factory = factory;
    }
}
