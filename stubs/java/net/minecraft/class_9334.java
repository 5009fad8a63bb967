// Stand-in for Minecraft 1.21.1's DataComponentTypes (class_9334): only the vanilla components used.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<class_9279> field_49628 = register("custom_data");
	public static final class_9331<class_9280> field_49637 = register("custom_model_data");
	public static final class_9331<class_9291> field_49614 = register("lodestone_tracker");

	private static <T> class_9331<T> register(String id) {
		// Registered without codecs, unlike the game's components.
		return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), class_9331.<T>method_57873().method_57880());
	}
}
