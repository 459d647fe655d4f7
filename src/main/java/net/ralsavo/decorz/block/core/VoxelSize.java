/*
 * Describes flat cuboid shapes on the 0 to 16 block grid. Each constant holds an inset, trimmed
 * from both ends of the two axes along a face, and a default thickness measured out from the face.
 * getModularShape turns a direction and a thickness into the matching box, and getStaticShape
 * calls it with the constant's own thickness.
 */
package net.ralsavo.decorz.block.core;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public enum VoxelSize {
    
    SIZE_16x1x16(0.0, 1.0),
    SIZE_14x1x14(1.0, 1.0),
    SIZE_15P5x1x15P5(0.25, 1.0),
    SIZE_4x1_5x4(6, 1.5),
    SIZE_8x1x8(4.0, 1.0),
    SIZE_8x1_5x8(4.0, 1.5),
    SIZE_8x16x8(4.0, 16.0),
    SIZE_10x16x10(3.0, 16.0);

    private final double inset;
    private final double defaultThickness;

    VoxelSize(double inset, double defaultThickness) {
        this.inset = inset;
        this.defaultThickness = defaultThickness;
    }

    public double getInset() { return inset; }
    public double getDefaultThickness() { return defaultThickness; }

    public VoxelShape getStaticShape(Direction dir) {
        return getModularShape(dir, this.defaultThickness);
    }

    /**
     * The box is inset on both face axes and t deep along the axis of dir, measured from the
     * opposite side. For SIZE_14x1x14 the inset is 1, so min is 1 and max is 15. UP with t = 1
     * gives box(1, 0, 1, 15, 1, 15), a floor panel 14 wide. The switch covers all six directions,
     * so it needs no default branch.
     */
    public VoxelShape getModularShape(Direction dir, double t) {
        double min = this.inset;
        double max = 16.0 - this.inset;
        
        return switch (dir) {
            case UP -> Block.box(min, 0, min, max, t, max);
            case DOWN -> Block.box(min, 16.0 - t, min, max, 16.0, max);
            case NORTH -> Block.box(min, min, 16.0 - t, max, max, 16.0);
            case SOUTH -> Block.box(min, min, 0, max, max, t);
            case WEST -> Block.box(16.0 - t, min, min, 16.0, max, max);
            case EAST -> Block.box(0, min, min, t, max, max);
        };
    }
}
