// Stand-in for Fabric Loader (its launch): reads every fabric.mod.json and runs the mods' entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.api.*;

public final class FabricLoaderImpl {
	private static boolean mainDone, clientDone;

	/** Runs the main entrypoints, then for a client the client ones; each kind once. */
	public static synchronized void launch(boolean client) {
		if (!HostAgent.booted) throw new IllegalStateException("Mixin is not booted: run the JVM with -javaagent:target/pocket_urns-<version>-agent.jar");
		if (!mainDone) {
			mainDone = true;
			for (ModInitializer init : entrypoints("main", ModInitializer.class)) init.onInitialize();
		}
		if (client && !clientDone) {
			clientDone = true;
			for (ClientModInitializer init : entrypoints("client", ClientModInitializer.class)) init.onInitializeClient();
		}
	}

	static <T> List<T> entrypoints(String kind, Class<T> type) {
		List<T> out = new ArrayList<>();
		for (JsonObject mod : mods()) {
			JsonObject points = mod.getAsJsonObject("entrypoints");
			if (points != null && points.has(kind)) for (JsonElement entry : points.getAsJsonArray(kind)) {
				try {
					// Only class names with a no-argument constructor work here; Fabric Loader
					// also takes adapter objects and field or method references.
					out.add(type.cast(Class.forName(entry.getAsString(), true, FabricLoaderImpl.class.getClassLoader()).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException | ClassCastException e) {
					throw new IllegalStateException("Cannot create " + kind + " entrypoint " + entry.getAsString() + " of mod " + mod.get("id").getAsString(), e);
				}
			}
		}
		return out;
	}

	static List<String> mixinConfigs() {
		List<String> out = new ArrayList<>();
		// Fabric Loader also accepts config objects with an environment; those fail here.
		for (JsonObject mod : mods()) if (mod.has("mixins")) for (JsonElement entry : mod.getAsJsonArray("mixins")) out.add(entry.getAsString());
		return out;
	}

	static List<JsonObject> mods() {
		List<JsonObject> out = new ArrayList<>();
		try {
			for (URL url : Collections.list(FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { out.add(JsonParser.parseReader(in).getAsJsonObject()); }
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read fabric.mod.json", e);
		}
		return out;
	}
}
