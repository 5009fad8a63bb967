// Stand-in for Minecraft 1.21.1's PersistentState (class_18): saved data with a dirty flag, written as {data: ...}.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.function.*;

public abstract class class_18 {
	private boolean dirty;

	public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);
	public void method_80() { dirty = true; }
	public void save(Path file, class_7225.class_7874 registries) {
		if (!dirty) return;
		class_2487 root = new class_2487();
		root.method_10566("data", method_75(new class_2487(), registries));
		try {
			Files.createDirectories(file.getParent());
			class_2507.write(root, file);
		} catch (IOException e) {
			// A failed write throws and stays dirty here; Minecraft logs the error and clears the
			// flag anyway.
			throw new UncheckedIOException(e);
		}
		dirty = false;
	}
	public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, class_4284 type) {}
}
