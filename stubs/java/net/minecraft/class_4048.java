// Stand-in for Minecraft 1.21.1's EntityDimensions (class_4048): an entity's width and height.
package net.minecraft;

public record class_4048(float width, float height) {
	public static class_4048 method_18385(float width, float height) { return new class_4048(width, height); }
	public class_238 method_30757(class_243 pos) {
		double half = width / 2.0;
		return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half, pos.field_1352 + half, pos.field_1351 + height, pos.field_1350 + half);
	}
}
