// Stand-in for Minecraft 1.21.1's PersistentStateManager (class_26): saved data by id, read from and written to <dir>/<id>.dat.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loadedStates = new LinkedHashMap<>();
    private final Path directory;
    private final class_7225.class_7874 registryLookup;

    public class_26(Path directory, class_7225.class_7874 registryLookup) {
        this.directory = directory;
        this.registryLookup = registryLookup;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        class_18 state = loadedStates.get(id);
        if (state == null) {
            state = readFromFile(type, id);
            if (state == null) {
                state = type.constructor().get();
            }
            loadedStates.put(id, state);
        }
        return (T) state;
    }

    private <T extends class_18> T readFromFile(class_18.class_8645<T> type, String id) {
        Path file = getFile(id);
        if (!Files.exists(file)) return null;
        try {
            return type.deserializer().apply(class_2507.read(file).method_10562("data"), registryLookup);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load data " + file, e);
        }
    }

    public Path getFile(String id) {
        return directory.resolve(id + ".dat");
    }

    /** Writes every dirty state to its file. */
    public void save() {
        loadedStates.forEach((id, state) -> state.save(getFile(id), registryLookup));
    }
}
