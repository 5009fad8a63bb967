// Stand-in for Minecraft 1.21.1's State (class_2688): property values of one state; `with` gives the shared sibling state.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> entries;
    private Map<class_2769<?>, Map<Comparable<?>, S>> withTable;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.field_24739 = owner;
        this.entries = entries;
    }

    /** get: throws IllegalArgumentException for a property this state does not have. */
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return property.method_11902().cast(value);
    }

    /** with: the one shared state with that value; throws for a property or value this state's owner does not have. */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> current = entries.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        if (current.equals(value)) {
            @SuppressWarnings("unchecked") S self = (S) this;
            return self;
        }
        S other = withTable.get(property).get(value);
        if (other == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739
                    + ", it is not an allowed value");
        }
        return other;
    }

    /** Links this state to its siblings; called once by the StateManager that built them all. */
    void createWithTable(Map<Map<class_2769<?>, Comparable<?>>, S> states) {
        Map<class_2769<?>, Map<Comparable<?>, S>> table = new HashMap<>();
        for (class_2769<?> property : entries.keySet()) {
            Map<Comparable<?>, S> byValue = new HashMap<>();
            for (Comparable<?> value : property.method_11898()) {
                Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(entries);
                key.put(property, value);
                byValue.put(value, states.get(key));
            }
            table.put(property, byValue);
        }
        this.withTable = table;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public String toString() {
        if (entries.isEmpty()) return String.valueOf(field_24739);
        return field_24739 + entries.entrySet().stream()
                .map(e -> e.getKey().method_11899() + "=" + ((class_2769) e.getKey()).method_11901((Comparable) e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
