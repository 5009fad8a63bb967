// Stand-in for Minecraft 1.21.1's GameRules (class_1928): one rule per registered key, saved as name -> string.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.MinecraftServer;

public class class_1928 {
	private static final Map<class_4313<?>, class_4314<?>> TYPES = new LinkedHashMap<>();
	public static final class_4313<class_4310> field_19389 = register("keepInventory", null, new class_4314<class_4310>(t -> new class_4310(t, false), (s, r) -> {}));
	public static final class_4313<class_4312> field_28357 = register("playersSleepingPercentage", null, new class_4314<class_4312>(t -> new class_4312(t, 100, Integer.MIN_VALUE, Integer.MAX_VALUE), (s, r) -> {}));
	private Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

	public static <T extends class_4315<T>> class_4313<T> register(String name, class_5198 category, class_4314<T> type) {
		// The category is dropped; in Minecraft the rule key carries it.
		class_4313<T> key = new class_4313<>(name);
		if (TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule " + name);
		return key;
	}
	public <T extends class_4315<T>> T method_20746(class_4313<T> key) { return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).factory.apply((class_4314) TYPES.get(k))); }
	public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).value; }
	public int method_8356(class_4313<class_4312> key) { return method_20746(key).value; }
	public class_2487 method_8358() {
		class_2487 nbt = new class_2487();
		TYPES.keySet().forEach(key -> nbt.method_10582(key.name(), method_20746((class_4313) key).serialize()));
		return nbt;
	}
	public void load(class_2487 nbt) {
		TYPES.keySet().forEach(key -> { if (nbt.method_10545(key.name())) method_20746((class_4313) key).deserialize(nbt.method_10558(key.name())); });
	}

	public enum class_5198 { field_24094, field_24097, field_24098 }
	public record class_4313<T extends class_4315<T>>(String name) {}

	public static class class_4314<T extends class_4315<T>> {
		final Function<class_4314<T>, T> factory;
		final BiConsumer<MinecraftServer, T> callback;
		public class_4314(Function<class_4314<T>, T> factory, BiConsumer<MinecraftServer, T> callback) { this.factory = factory; this.callback = callback; }
	}

	public abstract static class class_4315<T extends class_4315<T>> {
		protected final class_4314<T> type;
		public class_4315(class_4314<T> type) { this.type = type; }
		protected void changed(MinecraftServer server) { if (server != null) type.callback.accept(server, (T) this); }
		public abstract String serialize();
		protected abstract void deserialize(String value);
	}

	public static class class_4310 extends class_4315<class_4310> {
		boolean value;
		public class_4310(class_4314<class_4310> type, boolean value) { super(type); this.value = value; }
		public boolean method_20753() { return value; }
		public void method_20758(boolean value, MinecraftServer server) { this.value = value; changed(server); }
		public String serialize() { return "" + value; }
		protected void deserialize(String value) { this.value = Boolean.parseBoolean(value); }
	}

	public static class class_4312 extends class_4315<class_4312> {
		private int min, max;
		int value;
		public class_4312(class_4314<class_4312> type, int value, int min, int max) { super(type); this.min = min; this.max = max; this.value = Math.clamp(value, min, max); }
		public int method_20763() { return value; }
		public void method_35236(int value, MinecraftServer server) { this.value = Math.clamp(value, min, max); changed(server); }
		public String serialize() { return "" + value; }
		/**
		 * Text that is not an integer keeps the old value here; Minecraft logs a warning and sets
		 * the rule to 0.
		 */
		protected void deserialize(String value) { try { this.value = Math.clamp(Integer.parseInt(value), min, max); } catch (NumberFormatException e) {} }
	}
}
