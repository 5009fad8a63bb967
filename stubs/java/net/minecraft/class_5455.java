// Stand-in for Minecraft 1.21.1's DynamicRegistryManager (class_5455): registries looked up by their keys.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public interface class_5455 extends class_7225.class_7874 {
    /** getOptional. */
    <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key);

    /** get: throws when the registry is missing. */
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override default <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) {
        return this.<T>method_33310(key).map(class_2378::wrapper);
    }

    /** A manager holding exactly these registries (readable helper for the host). */
    static class_5455 of(class_2378<?>... registries) {
        Map<class_5321<?>, class_2378<?>> byKey = new LinkedHashMap<>();
        for (class_2378<?> registry : registries) byKey.put(registry.method_30517(), registry);
        return new class_5455() {
            @SuppressWarnings("unchecked")
            @Override public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
                return Optional.ofNullable((class_2378<E>) byKey.get(key));
            }
        };
    }
}
