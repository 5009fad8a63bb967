// Stand-in for Minecraft 1.21.1's GlobalPos (class_4208): a dimension and a position.
package net.minecraft;

public record class_4208(class_5321<class_1937> comp_2388, class_2338 comp_2389) {
	public static class_4208 method_19443(class_5321<class_1937> dimension, class_2338 pos) { return new class_4208(dimension, pos.method_10062()); }
}
