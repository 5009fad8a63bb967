// Stand-in for Minecraft 1.21.1's SimpleRegistry (class_2370): id <-> value maps with registry keys and entries.
package net.minecraft;

import java.util.*;

public class class_2370<T> implements class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();

	public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }
	@Override public class_5321<? extends class_2378<T>> method_30517() { return key; }
	/**
	 * There is no frozen check here: the game's SimpleRegistry throws once frozen, while this one
	 * accepts entries at any time.
	 */
	@Override public void add(class_5321<T> entryKey, T value) {
		if (byId.containsKey(entryKey.method_29177())) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
		if (ids.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
		byId.put(entryKey.method_29177(), new class_6880.class_6883<>(entryKey, value));
		ids.put(value, entryKey.method_29177());
	}

	@Override public T get(class_2960 id) { var e = byId.get(id); return e == null ? null : e.comp_349(); }
	@Override public class_2960 getId(T value) { return ids.get(value); }
	@Override public boolean contains(class_2960 id) { return byId.containsKey(id); }
	@Override public Optional<class_6880.class_6883<T>> getEntry(class_5321<T> k) { return Optional.ofNullable(byId.get(k.method_29177())).filter(e -> e.method_40225(k)); }
}
