// Stand-in for Minecraft 1.21.1's VoxelShape (class_265): a list of boxes in block-local units.
package net.minecraft;

import java.util.List;

public class class_265 {
	private final List<class_238> boxes;

	class_265(List<class_238> boxes) { this.boxes = List.copyOf(boxes); }

	public boolean method_1110() { return boxes.isEmpty(); }

	public double method_1105(class_2350.class_2351 axis) {
		double max = Double.NEGATIVE_INFINITY;
		for (class_238 b : boxes) max = Math.max(max, switch (axis) {
			case field_11048 -> b.field_1320;
			case field_11052 -> b.field_1325;
			case field_11051 -> b.field_1324;
		});
		return max;
	}

	public List<class_238> method_1090() { return boxes; }
}
