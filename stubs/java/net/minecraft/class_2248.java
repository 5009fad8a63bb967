// Stand-in for Minecraft 1.21.1's Block (class_2248): state manager, default state, placement and pick hooks.
package net.minecraft;

/**
 * Unlike the game's Block, which caches its item and translation key in fields, this stub looks
 * both up on each call.
 */
public class class_2248 extends class_4970 implements class_1935 {
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;
	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
		method_9515(builder);
		field_10647 = builder.method_11668(class_2680::new);
		defaultState = field_10647.method_11664();
	}
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
	protected final void method_9590(class_2680 state) { defaultState = state; }
	public final class_2680 method_9564() { return defaultState; }
	public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return class_259.method_1081(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
	}
	public class_2680 method_9605(class_1750 context) { return method_9564(); }
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}
	public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) { return new class_1799(this); }
	@Override public class_1792 method_8389() { return class_1792.method_7867(this); }
	public String method_9539() { return class_1792.translationKey("block", class_7923.field_41175.getId(this)); }
}
