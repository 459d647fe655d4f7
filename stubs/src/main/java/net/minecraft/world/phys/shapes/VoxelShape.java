// Stand-in for the game's VoxelShape: a union of boxes, kept in sixteenths of a block.
package net.minecraft.world.phys.shapes;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Keeps separate boxes measured in sixteenths, while the game's shapes are measured in whole
 * blocks.
 */
public final class VoxelShape {
    public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        @Override
        public String toString() {
            return "[" + n(minX) + "," + n(minY) + "," + n(minZ) + " " + n(maxX) + "," + n(maxY) + "," + n(maxZ) + "]";
        }

        private static String n(double v) {
            return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
        }
    }

    private final List<Box> boxes;

    VoxelShape(List<Box> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<Box> boxes() {
        return boxes;
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    @Override
    public String toString() {
        return boxes.isEmpty() ? "empty" : boxes.stream().map(Box::toString).collect(Collectors.joining(" "));
    }
}
