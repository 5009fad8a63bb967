// Stand-in for Minecraft 1.21.1's RegistryEntry (class_6880) with its Reference (class_6883): only what is used.
package net.minecraft;

public interface class_6880<T> {
	T comp_349();
	boolean method_40225(class_5321<T> key);

	record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
		@Override public boolean method_40225(class_5321<T> other) { return key == other; }
	}
}
