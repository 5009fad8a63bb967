// Stand-in for Minecraft 1.21.1's Items (class_1802): the vanilla items the mod names (air, water bucket, the 16 dyes), registered in Registries.ITEM.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
	public static final class_1792 field_8705 = register("water_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
	static {
		for (class_1767 color : class_1767.values()) register(color.method_15434() + "_dye", new class_1769(color, new class_1792.class_1793()));
	}
	// Host: registers the vanilla blocks and items
	public static void bootstrap() {}
	private static class_1792 register(String path, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), item); }
}
