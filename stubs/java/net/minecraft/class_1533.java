// Stand-in for Minecraft 1.21.1's ItemFrameEntity (class_1533): a plain entity in a world.
package net.minecraft;

public class class_1533 extends class_1297 {
	private static final class_1299<class_1533> TYPE = new class_1299<>(class_4048.method_18385(0.5F, 0.5F));
	public class_1533(class_1937 world) { super(TYPE, world); }
}
