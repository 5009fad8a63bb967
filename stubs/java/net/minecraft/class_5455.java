// Stand-in for Minecraft 1.21.1's DynamicRegistryManager (class_5455): registries looked up by their keys.
package net.minecraft;

import java.util.Optional;

public interface class_5455 extends class_7225.class_7874 {
	static class_5455 of(class_2378<?>... registries) {
		return new class_5455() {
			@SuppressWarnings("unchecked")
			@Override public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) {
				for (class_2378<?> r : registries) if (r.method_30517() == key) return Optional.of(((class_2378<T>) r)::getEntry);
				return Optional.empty();
			}
		};
	}
}
