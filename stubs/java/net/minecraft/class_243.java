// Stand-in for Minecraft 1.21.1's Vec3d (class_243): only what the mod and the host stand-in use.
package net.minecraft;

public class class_243 {
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public static class_243 method_24955(class_2382 p) { return new class_243(p.x + 0.5, p.y, p.z + 0.5); }
	public static class_243 method_24953(class_2382 p) { return new class_243(p.x + 0.5, p.y + 0.5, p.z + 0.5); }
	public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
	public double method_1025(class_243 o) { double dx = field_1352 - o.field_1352, dy = field_1351 - o.field_1351, dz = field_1350 - o.field_1350; return dx * dx + dy * dy + dz * dz; }
}
