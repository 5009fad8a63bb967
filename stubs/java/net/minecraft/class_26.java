// Stand-in for Minecraft 1.21.1's PersistentStateManager (class_26): saved data by id, read from and written to <dir>/<id>.dat.
package net.minecraft;

import java.io.*;
import java.nio.file.Path;
import java.util.*;

public class class_26 {
	private Map<String, class_18> states = new LinkedHashMap<>();
	private Path dir;
	private class_7225.class_7874 registries;

	public class_26(Path dir, class_7225.class_7874 registries) { this.dir = dir; this.registries = registries; }

	public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
		return (T) states.computeIfAbsent(id, k -> {
			try {
				// Reads uncompressed NBT and throws on I/O failure; the game reads GZIP and falls
				// back to a fresh state.
				class_2487 nbt = class_2507.read(dir.resolve(id + ".dat"));
				return nbt == null ? type.constructor().get() : type.deserializer().apply(nbt.method_10562("data"), registries);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
	public void save() { states.forEach((id, state) -> state.save(dir.resolve(id + ".dat"), registries)); }
}
