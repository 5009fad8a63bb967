// Stand-in for Minecraft 1.21.1's MathHelper (class_3532): only what is used.
package net.minecraft;

public final class class_3532 {
	public static int method_15357(double value) { return (int) Math.floor(value); }
	public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
}
