// Stand-in for Minecraft 1.21.1's ItemStack (class_1799): an item, a count and its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components;
	public class_1799(class_1935 item) { this(item, 1); }
	/**
	 * Components start empty here; a Minecraft stack starts from its item's default components.
	 */
	public class_1799(class_1935 item, int count) { this(item == null ? null : item.method_8389(), count, new HashMap<>()); }
	private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
		this.item = item;
		this.count = count;
		this.components = components;
	}
	public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
	public boolean method_31574(class_1792 other) { return method_7909() == other; }
	public int method_7947() { return method_7960() ? 0 : count; }
	public void method_7939(int count) { this.count = count; }
	public void method_7934(int amount) { count -= amount; }
	public int method_7914() { return method_7909().getMaxCount(); }
	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }
	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
	@SuppressWarnings("unchecked")
	public <T> T method_57381(class_9331<? extends T> type) { return (T) components.remove(type); }
	public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count, new HashMap<>(components)); }
	public static boolean method_7973(class_1799 left, class_1799 right) { return left == right || left.method_7947() == right.method_7947() && method_31577(left, right); }
	public static boolean method_31577(class_1799 left, class_1799 right) {
		return left.method_7909() == right.method_7909() && (left.method_7960() && right.method_7960() || left.components.equals(right.components));
	}
	/**
	 * No custom name component is consulted here; Minecraft's getName prefers one over the item's
	 * translated name.
	 */
	public class_2561 method_7964() { return class_2561.method_43471(method_7909().method_7876()); }
	public class_1269 method_7981(class_1838 context) { return method_7960() ? class_1269.field_5811 : method_7909().method_7884(context); }
	public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
		if (!method_7960()) method_7909().method_7888(this, world, entity, slot, selected);
	}
}
