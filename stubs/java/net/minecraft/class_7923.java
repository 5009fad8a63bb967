// Stand-in for Minecraft 1.21.1's Registries (class_7923): the static registries the mod registers into.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_2248> field_41175 = new class_2370<>(class_7924.field_41254);
	public static final class_2378<class_1792> field_41178 = new class_2370<>(class_7924.field_41197);
	public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(class_7924.field_41255);
	public static final class_2378<class_1761> field_44687 = new class_2370<>(class_7924.field_44688);
	public static final class_2378<class_9331<?>> field_49658 = new class_2370<>(class_7924.field_49659);
}
