// Stand-in for Minecraft 1.21.1's StateManager (class_2689) with Builder (class_2690) and Factory (class_2691): builds every state once.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>> {
	private final S defaultState;
	protected class_2689(O owner, class_2691<O, S> factory, List<class_2769<?>> properties) {
		List<Map<class_2769<?>, Comparable<?>>> combos = List.of(Map.of());
		for (class_2769<?> property : properties) {
			List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
			for (var combo : combos)
				for (Comparable<?> value : property.method_11898()) {
					var extended = new HashMap<>(combo);
					extended.put(property, value);
					next.add(extended);
				}
			combos = next;
		}
		Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
		for (var combo : combos) states.put(combo, factory.create(owner, Collections.unmodifiableMap(combo)));
		for (S state : states.values()) state.states = states;
		defaultState = states.get(combos.get(0));
	}
	public S method_11664() { return defaultState; }
	public interface class_2691<O, S> {
		S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
	}
	public static class class_2690<O, S extends class_2688<O, S>> {
		private final O owner;
		private final List<class_2769<?>> properties = new ArrayList<>();
		public class_2690(O owner) { this.owner = owner; }
		/**
		 * Unlike the real builder, which rejects a duplicate property name, an invalid name or a
		 * property with fewer than two values, this stub adds them unchecked.
		 */
		public class_2690<O, S> method_11667(class_2769<?>... added) { properties.addAll(List.of(added)); return this; }
		public class_2689<O, S> method_11668(class_2691<O, S> factory) { return new class_2689<>(owner, factory, properties); }
	}
}
