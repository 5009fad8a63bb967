// Stand-in for Minecraft 1.21.1's AbstractBlock (class_4970) with Settings (class_2251) and AbstractBlockState (class_4971).
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
	protected final class_2251 field_23155;
	public class_4970(class_2251 settings) { field_23155 = settings; }
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }
	protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return field_23155.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
	}
	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		return class_9062.field_47731;
	}
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
	public static class class_2251 {
		boolean collidable = true;
		class_2498 soundGroup = class_2498.field_11544;
		private class_2251() {}
		public static class_2251 method_9637() { return new class_2251(); }
		/**
		 * Apart from the sound group and the no-collision switch, these settings ignore their
		 * arguments, so hardness, light level, map color and piston behavior have no effect,
		 * unlike on real blocks.
		 */
		public class_2251 method_31710(class_3620 color) { return this; }
		public class_2251 method_9629(float hardness, float resistance) { return this; }
		public class_2251 method_9626(class_2498 group) { soundGroup = group; return this; }
		public class_2251 method_22488() { return this; }
		public class_2251 method_50012(class_3619 behavior) { return this; }
		public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }
		public class_2251 method_42327() { return this; }
		public class_2251 method_9634() { collidable = false; return this; }
	}
	public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
		protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }
		private class_2680 self() { return (class_2680) this; }
		public class_2248 method_26204() { return field_24739; }
		public boolean method_27852(class_2248 block) { return field_24739 == block; }
		/**
		 * Only this one block counts as air here; the real check also covers cave air and void
		 * air.
		 */
		public boolean method_26215() { return field_24739 == class_2246.field_10124; }
		public class_265 method_26220(class_1922 world, class_2338 pos) { return field_24739.method_9549(self(), world, pos, class_3726.method_16194()); }
		public class_9062 onUseWithItem(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
			return field_24739.method_55765(stack, self(), world, hit.method_17777(), player, hand, hit);
		}
		public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) { return field_24739.method_55766(self(), world, hit.method_17777(), player, hit); }
	}
}
