// Stand-in for Minecraft 1.21.1's SimpleRegistry (class_2370): id <-> value maps with registry keys and entries.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_5321<T>> keyByValue = new IdentityHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    @Override public class_5321<? extends class_2378<T>> method_30517() { return key; }

    @Override public void add(class_5321<T> entryKey, T value) {
        if (!entryKey.registry().equals(key.method_29177())) {
            throw new IllegalArgumentException(entryKey + " does not belong to registry " + key.method_29177());
        }
        if (byId.containsKey(entryKey.method_29177())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
        }
        if (keyByValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
        }
        byId.put(entryKey.method_29177(), new class_6880.class_6883<>(entryKey, value));
        keyByValue.put(value, entryKey);
    }

    @Override public T get(class_2960 id) {
        class_6880.class_6883<T> entry = byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    @Override public class_2960 getId(T value) {
        class_5321<T> entryKey = keyByValue.get(value);
        return entryKey == null ? null : entryKey.method_29177();
    }

    @Override public Optional<class_5321<T>> getKey(T value) { return Optional.ofNullable(keyByValue.get(value)); }

    @Override public boolean contains(class_2960 id) { return byId.containsKey(id); }

    @Override public Optional<class_6880.class_6883<T>> getEntry(class_5321<T> entryKey) {
        class_6880.class_6883<T> entry = byId.get(entryKey.method_29177());
        return entry != null && entry.method_40237() == entryKey ? Optional.of(entry) : Optional.empty();
    }

    @Override public Iterator<T> iterator() {
        return byId.values().stream().map(class_6880.class_6883::comp_349).iterator();
    }

    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
