// Stand-in for Minecraft 1.21.1's Item (class_1792) with Settings (class_1793) and TooltipContext (class_9635).
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
	public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
	private final int maxCount;
	public class_1792(class_1793 settings) { maxCount = settings.maxCount; }
	public static class_1792 method_7867(class_2248 block) { return field_8003.getOrDefault(block, class_1802.field_8162); }
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}
	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}
	public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
	public class_1799 method_7854() { return new class_1799(this); }
	@Override public class_1792 method_8389() { return this; }
	public String method_7876() { return translationKey("item", class_7923.field_41178.getId(this)); }
	public int getMaxCount() { return maxCount; }
	static String translationKey(String type, class_2960 id) {
		return id == null ? type + ".unregistered_sadface" : type + "." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}
	public static class class_1793 {
		int maxCount = 64;
		public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
		/**
		 * The rarity is ignored here; Minecraft's settings store it as a rarity component.
		 */
		public class_1793 method_7894(class_1814 rarity) { return this; }
	}
	public interface class_9635 {}
}
