// Stand-in for Minecraft 1.21.1's Registry (class_2378): only what the mod and the host stand-in use.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> extends Iterable<T> {
    /** This registry's own key (getKey). */
    class_5321<? extends class_2378<T>> method_30517();

    /** Adds an entry; throws IllegalStateException for a taken key or an already registered value. */
    void add(class_5321<T> key, T value);

    /** The value registered under id, or null. */
    T get(class_2960 id);

    /** The id the value is registered under, or null. */
    class_2960 getId(T value);

    /** The key the value is registered under. */
    Optional<class_5321<T>> getKey(T value);

    boolean contains(class_2960 id);

    /** The registry entry (reference) for a key. */
    Optional<class_6880.class_6883<T>> getEntry(class_5321<T> key);

    /** A lookup view over this registry, as handed out by a WrapperLookup. */
    default class_7225.class_7226<T> wrapper() {
        class_2378<T> registry = this;
        return new class_7225.class_7226<T>() {
            @Override public class_5321<? extends class_2378<? extends T>> method_46765() { return registry.method_30517(); }
            @Override public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) { return registry.getEntry(key); }
        };
    }

    /** register(registry, id, value): returns the value. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(class_5321.method_29179(registry.method_30517(), id), value);
        return value;
    }

    /** register(registry, key, value): returns the value. */
    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        registry.add(key, value);
        return value;
    }
}
