// Stand-in for Minecraft 1.21.1's AllayEntity (class_7298): a plain entity in a world.
package net.minecraft;

public class class_7298 extends class_1297 {
	private static final class_1299<class_7298> TYPE = new class_1299<>(class_4048.method_18385(0.35F, 0.6F));
	public class_7298(class_1937 world) { super(TYPE, world); }
}
