// Stand-in for Minecraft 1.21.1's State (class_2688): property values of one state; `with` gives the shared sibling state.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
	protected final O field_24739;
	private final Map<class_2769<?>, Comparable<?>> entries;
	Map<Map<class_2769<?>, Comparable<?>>, S> states; // the owner's, by their values
	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
		field_24739 = owner;
		this.entries = entries;
	}
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		T value = (T) entries.get(property);
		if (value == null) throw new IllegalArgumentException("No property " + property.method_11899() + " on " + field_24739);
		return value;
	}
	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
		Map<class_2769<?>, Comparable<?>> key = new HashMap<>(entries);
		key.put(property, value);
		S other = entries.containsKey(property) ? states.get(key) : null;
		if (other == null) throw new IllegalArgumentException("Cannot set " + property.method_11899() + " to " + value + " on " + field_24739);
		return other;
	}
}
