// Stand-in for Minecraft 1.21.1's MinecraftServer: the host's server (levels, game rules, players, commands, ticks, start/stop).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_7924;

public class MinecraftServer {
    private final Path saveDirectory;
    private final boolean dedicated;
    private final class_1928 gameRules = new class_1928();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2378<class_1959> biomes = new class_2370<>(class_7924.field_41236);
    private final class_5455 registryManager = class_5455.of(biomes);
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private class_2170 commandManager;
    private boolean remote;
    private int ticks;

    /** A server on this save folder; a dedicated one counts as published (remote), an integrated one as singleplayer. */
    public MinecraftServer(Path saveDirectory, boolean dedicated) {
        this.saveDirectory = saveDirectory.toAbsolutePath().normalize();
        this.dedicated = dedicated;
        this.remote = dedicated;
    }

    // ---- host actions ----

    /**
     * Loads game rules from level.dat, fills the biome registry, fires SERVER_STARTING, registers commands,
     * creates the overworld and a level per data/<ns>/dimension/<name>.json, then fires SERVER_STARTED.
     */
    public void start() {
        loadGameRules();
        biomes.add(class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains")), new class_1959());
        for (class_2960 id : findData("worldgen/biome"))
            if (!biomes.contains(id)) biomes.add(class_5321.method_29179(class_7924.field_41236, id), new class_1959());
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        class_2170.class_5364 environment = dedicated ? class_2170.class_5364.field_25420 : class_2170.class_5364.field_25421;
        commandManager = new class_2170(environment, class_7157.method_46722(registryManager));
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), commandManager.registryAccess(), environment);
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        for (class_2960 id : findData("dimension")) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
            worlds.putIfAbsent(key, new class_3218(this, key));
        }
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** Fires SERVER_STOPPING, saves every level's saved data and the game rules, drops the players, fires SERVER_STOPPED. */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        playerManager.method_14571().clear();
        for (class_3218 world : worlds.values()) world.method_17983().save();
        saveGameRules();
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    /** One server tick: START_SERVER_TICK, the tick counter, every level's tick, END_SERVER_TICK. */
    public void tick() {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        ticks++;
        for (class_3218 world : List.copyOf(worlds.values())) world.method_18765(() -> true);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) tick();
    }

    /** Opens an integrated server to LAN (or closes it). */
    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    // ---- Minecraft's members ----

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public int method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public boolean method_3816() {
        return dedicated;
    }

    public boolean method_3724() {
        return !dedicated;
    }

    public boolean method_3860() {
        return remote;
    }

    public class_1928 method_3767() {
        return gameRules;
    }

    public Path method_27050(class_5218 path) {
        return saveDirectory.resolve(path.getRelativePath()).normalize();
    }

    public class_5455 getRegistryManager() {
        return registryManager;
    }

    public CommandDispatcher<class_2168> getCommandDispatcher() {
        return commandManager.method_9235();
    }

    // ---- saving ----

    private Path levelDat() {
        return saveDirectory.resolve("level.dat");
    }

    private void loadGameRules() {
        try {
            class_2487 level = class_2507.read(levelDat());
            if (level != null) gameRules.load(level.method_10562("GameRules"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void saveGameRules() {
        class_2487 level = new class_2487();
        level.method_10566("GameRules", gameRules.method_8358());
        try {
            Files.createDirectories(saveDirectory);
            class_2507.write(level, levelDat());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- data on the class path ----

    /** Ids of every data/<namespace>/<folder>/<path>.json on the class path, in directories or jars. */
    static List<class_2960> findData(String folder) {
        Pattern pattern = Pattern.compile("data/([^/]+)/" + Pattern.quote(folder) + "/(.+)\\.json");
        TreeSet<String> found = new TreeSet<>();
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path data = Path.of(url.toURI());
                    try (Stream<Path> files = Files.walk(data)) {
                        files.filter(Files::isRegularFile).forEach(file ->
                                found.add("data/" + data.relativize(file).toString().replace('\\', '/')));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (JarEntry entry : java.util.Collections.list(jar.entries())) found.add(entry.getName());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<class_2960> ids = new ArrayList<>();
        for (String name : found) {
            Matcher matcher = pattern.matcher(name);
            if (matcher.matches()) ids.add(class_2960.method_60655(matcher.group(1), matcher.group(2)));
        }
        return ids;
    }
}
