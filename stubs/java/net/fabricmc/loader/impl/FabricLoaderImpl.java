// Stand-in for Fabric Loader (its launch): reads every fabric.mod.json and runs the mods' entrypoints.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoaderImpl {
    private static boolean mainDone;
    private static boolean clientDone;

    private FabricLoaderImpl() {
    }

    /**
     * Starts the mods as Fabric Loader does: every {@code main} entrypoint of every fabric.mod.json on the
     * class path, then (for a client) every {@code client} one. Each kind runs once; later calls do nothing.
     * The java agent ({@link HostAgent}) must have applied the mods' mixin configs before.
     */
    public static synchronized void launch(boolean client) {
        if (!HostAgent.booted()) {
            throw new IllegalStateException("Mixin is not booted: run the JVM with -javaagent:<the host's agent jar>"
                    + " (target/pocket_urns-<version>-agent.jar) so the mods' mixins are applied.");
        }
        if (!mainDone) {
            mainDone = true;
            for (ModInitializer init : entrypoints("main", ModInitializer.class)) init.onInitialize();
        }
        if (client && !clientDone) {
            clientDone = true;
            for (ClientModInitializer init : entrypoints("client", ClientModInitializer.class)) {
                init.onInitializeClient();
            }
        }
    }

    /** New instances of the classes listed under {@code entrypoints.<kind>} in every fabric.mod.json. */
    static <T> List<T> entrypoints(String kind, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                String name = entry.getAsString();
                try {
                    Class<?> cls = Class.forName(name, true, FabricLoaderImpl.class.getClassLoader());
                    out.add(type.cast(cls.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new IllegalStateException("Cannot create " + kind + " entrypoint " + name
                            + " of mod " + mod.get("id").getAsString(), e);
                }
            }
        }
        return out;
    }

    /** The mixin config names listed in every fabric.mod.json. */
    static List<String> mixinConfigs() {
        List<String> out = new ArrayList<>();
        for (JsonObject mod : mods()) {
            if (!mod.has("mixins")) continue;
            for (JsonElement entry : mod.getAsJsonArray("mixins")) out.add(entry.getAsString());
        }
        return out;
    }

    /** Every fabric.mod.json on the class path, in class path order. */
    static List<JsonObject> mods() {
        List<JsonObject> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    out.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read fabric.mod.json", e);
        }
        return out;
    }
}
