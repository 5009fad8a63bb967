// Stand-in for Minecraft 1.21.1's CommandRegistryAccess (class_7157): the registries handed to command registration.
package net.minecraft;

import java.util.Optional;

public interface class_7157 extends class_7225.class_7874 {
	static class_7157 method_46722(class_7225.class_7874 registries) {
		return new class_7157() {
			public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) { return registries.method_46759(key); }
		};
	}
}
