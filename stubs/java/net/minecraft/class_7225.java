// Stand-in for Minecraft 1.21.1's RegistryWrapper (class_7225) with WrapperLookup (class_7874) and Impl (class_7226).
package net.minecraft;

import java.util.Optional;

public interface class_7225<T> extends class_7871<T> {
	interface class_7874 {
		<T> Optional<class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryRef);

		default <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryRef) {
			return this.<T>method_46759(registryRef).orElseThrow(() -> new IllegalStateException("Registry " + registryRef.method_29177() + " not found"));
		}
	}

	interface class_7226<T> extends class_7225<T> {}
}
