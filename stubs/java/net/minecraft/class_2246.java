// Stand-in for Minecraft 1.21.1's Blocks (class_2246): the vanilla blocks the mod and the host use, registered in Registries.BLOCK.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634()));
	public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_42752 = register("decorated_pot", new class_8168(class_4970.class_2251.method_9637().method_9626(class_2498.field_42771)));
	private static class_2248 register(String path, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(path), block); }
}
