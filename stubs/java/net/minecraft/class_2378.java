// Stand-in for Minecraft 1.21.1's Registry (class_2378): only what the mod and the host stand-in use.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> {
	class_5321<? extends class_2378<T>> method_30517();
	void add(class_5321<T> key, T value);
	T get(class_2960 id);
	class_2960 getId(T value);
	boolean contains(class_2960 id);
	Optional<class_6880.class_6883<T>> getEntry(class_5321<T> key);

	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), value); }
	static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) { registry.add(key, value); return value; }
}
