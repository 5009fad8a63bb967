// Stand-in for Minecraft 1.21.1's BlockItem (class_1747): an item that places its block (host action: place).
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;
	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
		field_8003.put(block, this);
	}
	@Override public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }
	public class_1269 method_7712(class_1750 context) {
		if (!context.method_7716()) return class_1269.field_5814;
		class_2680 state = block.method_9605(context);
		if (state == null) return class_1269.field_5814;
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		class_1657 player = context.method_8036();
		class_1799 stack = context.method_8041();
		// Unlike Minecraft's BlockItem, the state is set without checking that it can stand at the
		// position or that an entity is in the way.
		if (!world.method_8652(pos, state, 11)) return class_1269.field_5814;
		class_2680 placed = world.method_8320(pos);
		if (placed.method_27852(state.method_26204())) placed.method_26204().method_9567(world, pos, placed, player, stack);
		class_2498 sounds = placed.method_26204().field_23155.soundGroup;
		world.method_8396(player, pos, sounds.method_10598(), class_3419.field_15245, (sounds.method_10597() + 1) / 2, sounds.method_10599() * 0.8F);
		if (player == null || !player.method_56992()) stack.method_7934(1);
		return class_1269.method_29236(world.method_8608());
	}
	@Override public String method_7876() { return block.method_9539(); }
}
