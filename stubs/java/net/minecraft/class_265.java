// Stand-in for Minecraft 1.21.1's VoxelShape (class_265): a list of boxes in block-local units.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** isEmpty. */
    public boolean method_1110() { return boxes.isEmpty(); }

    /** getMax(axis): negative infinity when empty. */
    public double method_1105(class_2350.class_2351 axis) {
        double max = Double.NEGATIVE_INFINITY;
        for (class_238 b : boxes) max = Math.max(max, switch (axis) {
            case field_11048 -> b.field_1320;
            case field_11052 -> b.field_1325;
            case field_11051 -> b.field_1324;
        });
        return max;
    }

    /** getMin(axis): positive infinity when empty. */
    public double method_1091(class_2350.class_2351 axis) {
        double min = Double.POSITIVE_INFINITY;
        for (class_238 b : boxes) min = Math.min(min, switch (axis) {
            case field_11048 -> b.field_1323;
            case field_11052 -> b.field_1322;
            case field_11051 -> b.field_1321;
        });
        return min;
    }

    /** getBoundingBoxes. */
    public List<class_238> method_1090() { return boxes; }

    /** offset(x, y, z). */
    public class_265 method_1096(double x, double y, double z) {
        List<class_238> moved = new ArrayList<>();
        for (class_238 b : boxes) moved.add(b.method_989(x, y, z));
        return new class_265(moved);
    }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
