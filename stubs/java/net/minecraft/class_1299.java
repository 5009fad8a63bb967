// Stand-in for Minecraft 1.21.1's EntityType (class_1299): only an entity kind's dimensions.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1657> field_6097 = new class_1299<>(class_4048.method_18385(0.6F, 1.8F));
	private class_4048 dimensions;
	public class_1299(class_4048 dimensions) { this.dimensions = dimensions; }
	public class_4048 method_18386() { return dimensions; }
}
