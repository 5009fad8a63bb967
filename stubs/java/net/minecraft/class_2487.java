// Stand-in for Minecraft 1.21.1's NbtCompound (class_2487): named tags; getters give 0/""/empty when absent.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
	/**
	 * Keys keep insertion order here; the game's NbtCompound holds them in a HashMap, so its key
	 * order, and so its write order, is unspecified.
	 */
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public Set<String> method_10541() { return entries.keySet(); }
	public class_2520 method_10580(String key) { return entries.get(key); }

	public class_2520 method_10566(String key, class_2520 tag) {
		if (tag == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		return entries.put(key, tag);
	}

	public void method_10569(String key, int value) { entries.put(key, new class_2514(value, 3)); }
	public void method_10544(String key, long value) { entries.put(key, new class_2514(value, 4)); }
	public void method_10556(String key, boolean value) { entries.put(key, new class_2514(value ? 1 : 0, 1)); }
	public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }
	public void method_10539(String key, int[] value) { entries.put(key, new class_2495(value)); }
	public boolean method_10545(String key) { return entries.containsKey(key); }
	public int method_10550(String key) { return entries.get(key) instanceof class_2514 n ? n.method_10701() : 0; }
	public long method_10537(String key) { return entries.get(key) instanceof class_2514 n ? n.method_10699() : 0L; }
	public boolean method_10577(String key) { return entries.get(key) instanceof class_2514 n && n.method_10698() != 0; }
	public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.value() : ""; }
	public int[] method_10561(String key) { return entries.get(key) instanceof class_2495 a ? a.method_10588() : new int[0]; }
	public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

	public class_2499 method_10554(String key, int type) {
		return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type) ? l : new class_2499();
	}

	public void method_10551(String key) { entries.remove(key); }
	public boolean method_33133() { return entries.isEmpty(); }
	@Override public byte method_10711() { return 10; }

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
		return copy;
	}

	@Override public class_2487 method_10707() { return method_10553(); }
	@Override public boolean equals(Object o) { return o instanceof class_2487 c && entries.equals(c.entries); }
	@Override public int hashCode() { return entries.hashCode(); }
}
