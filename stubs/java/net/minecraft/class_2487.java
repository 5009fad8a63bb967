// Stand-in for Minecraft 1.21.1's NbtCompound (class_2487): named tags; getters give 0/""/empty when absent.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    /** getKeys. */
    public Set<String> method_10541() { return entries.keySet(); }

    /** get: the tag or null. */
    public class_2520 method_10580(String key) { return entries.get(key); }

    /** put: returns the replaced tag or null. */
    public class_2520 method_10566(String key, class_2520 tag) {
        if (tag == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        return entries.put(key, tag);
    }

    public void method_10569(String key, int value) { entries.put(key, class_2497.method_23247(value)); }

    public void method_10544(String key, long value) { entries.put(key, class_2503.method_23251(value)); }

    public void method_10556(String key, boolean value) { entries.put(key, class_2481.method_23234(value)); }

    public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }

    public void method_10539(String key, int[] value) { entries.put(key, new class_2495(value)); }

    /** contains(key). */
    public boolean method_10545(String key) { return entries.containsKey(key); }

    /** contains(key, type); type 99 means any number. */
    public boolean method_10573(String key, int type) {
        class_2520 tag = entries.get(key);
        if (tag == null) return false;
        return tag.method_10711() == type || type == 99 && tag instanceof class_2514;
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof class_2514 n ? n.method_10701() : 0;
    }

    public long method_10537(String key) {
        return entries.get(key) instanceof class_2514 n ? n.method_10699() : 0L;
    }

    /** getBoolean: a non-zero number. */
    public boolean method_10577(String key) {
        return entries.get(key) instanceof class_2514 n && n.method_10698() != 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.value() : "";
    }

    public int[] method_10561(String key) {
        return entries.get(key) instanceof class_2495 a ? a.method_10588() : new int[0];
    }

    /** getCompound: the stored compound, or a new detached one. */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** getList(key, elementType): the stored list when it holds that type (or is empty), else a new one. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) return list;
        return new class_2499();
    }

    public void method_10551(String key) { entries.remove(key); }

    public boolean method_33133() { return entries.isEmpty(); }

    @Override public byte method_10711() { return 10; }

    /** copy. */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override public class_2487 method_10707() { return method_10553(); }

    @Override public String method_10714() {
        StringBuilder b = new StringBuilder("{");
        entries.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v.method_10714()));
        return b.append('}').toString();
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && entries.equals(c.entries); }

    @Override public int hashCode() { return entries.hashCode(); }

    @Override public String toString() { return method_10714(); }
}
