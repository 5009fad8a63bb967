// Stand-in for Minecraft 1.21.1's MinecraftServer: the host's server (levels, game rules, players, commands, ticks, start/stop).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.*;

public class MinecraftServer {
	private Path save;
	private boolean dedicated;
	private class_1928 gameRules = new class_1928();
	private class_3324 playerManager = new class_3324(this);
	private class_2370<class_1959> biomes = new class_2370<>(class_7924.field_41236);
	private class_5455 registries = class_5455.of(biomes);
	private Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	private class_2170 commands = new class_2170();
	private int ticks;

	public MinecraftServer(Path save, boolean dedicated) {
		this.save = save.toAbsolutePath().normalize();
		this.dedicated = dedicated;
	}

	public void start() {
		try {
			class_2487 level = class_2507.read(save.resolve("level.dat"));
			if (level != null) gameRules.load(level.method_10562("GameRules"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		biomes.add(class_1937.PLAINS, new class_1959());
		for (class_2960 id : findData("worldgen/biome")) if (!biomes.contains(id)) biomes.add(class_5321.method_29179(class_7924.field_41236, id), new class_1959());
		CommandRegistrationCallback.EVENT.invoker().register(commands.method_9235(), class_7157.method_46722(registries), dedicated ? class_2170.class_5364.field_25420 : class_2170.class_5364.field_25421);
		worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
		for (class_2960 id : findData("dimension")) {
			class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
			worlds.putIfAbsent(key, new class_3218(this, key));
		}
		// Fabric's SERVER_STARTING event is never fired here; only SERVER_STARTED, once the levels
		// exist.
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	/**
	 * SERVER_STOPPED is never fired here, unlike Fabric, which fires it after SERVER_STOPPING once
	 * shutdown ends.
	 */
	public void stop() {
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
		playerManager.method_14571().clear();
		worlds.values().forEach(w -> w.method_17983().save());
		class_2487 level = new class_2487();
		level.method_10566("GameRules", gameRules.method_8358());
		try {
			Files.createDirectories(save);
			class_2507.write(level, save.resolve("level.dat"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Only END_SERVER_TICK fires here; Fabric also fires START_SERVER_TICK before the levels tick.
	 */
	public void tick() {
		ticks++;
		List.copyOf(worlds.values()).forEach(w -> w.method_18765(() -> true));
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
	public void tick(int count) { for (int i = 0; i < count; i++) tick(); }
	public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
	public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
	public int method_3780() { return ticks; }
	public class_3324 method_3760() { return playerManager; }
	public boolean method_3816() { return dedicated; }
	public boolean method_3724() { return !dedicated; }
	public boolean method_3860() { return dedicated; }
	public class_1928 method_3767() { return gameRules; }
	public Path method_27050(class_5218 path) { return save.resolve(path.getRelativePath()).normalize(); }
	public class_5455 getRegistryManager() { return registries; }
	public CommandDispatcher<class_2168> getCommandDispatcher() { return commands.method_9235(); }

	static List<class_2960> findData(String folder) {
		Pattern pattern = Pattern.compile("data/([^/]+)/" + Pattern.quote(folder) + "/(.+)\\.json");
		TreeSet<String> found = new TreeSet<>();
		try {
			for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data")))
				if (url.getProtocol().equals("jar")) ((JarURLConnection) url.openConnection()).getJarFile().stream().forEach(e -> found.add(e.getName()));
				else {
					Path root = Path.of(url.toURI()).getParent();
					try (var files = Files.walk(root.resolve("data"))) { files.forEach(f -> found.add(root.relativize(f).toString().replace('\\', '/'))); }
				}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return found.stream().map(pattern::matcher).filter(Matcher::matches).map(m -> class_2960.method_60655(m.group(1), m.group(2))).toList();
	}
}
