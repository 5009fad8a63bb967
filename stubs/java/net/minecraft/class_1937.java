// Stand-in for Minecraft 1.21.1's World (class_1937): a level's blocks, block entities, chunks (biomes) and time, kept in maps.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_4538 {
    public static final class_5321<class_1937> field_25179 =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    static final class_5321<class_1959> DEFAULT_BIOME =
            class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains"));

    /** A sound or particle the level was asked to play; the stand-in has no client to hear or see it. */
    public record PlayedSound(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public record Particle(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {}

    private final class_5321<class_1937> registryKey;
    private final class_5455 registryManager;
    private final class_1928 gameRules;
    private final boolean isClient;
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Map<Long, class_2791> chunks = new HashMap<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();
    private final List<class_2338> listenerUpdates = new ArrayList<>();
    private long time;
    private long timeOfDay;

    protected class_1937(class_5321<class_1937> registryKey, class_5455 registryManager, class_1928 gameRules, boolean isClient) {
        this.registryKey = registryKey;
        this.registryManager = registryManager;
        this.gameRules = gameRules;
        this.isClient = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    @Override
    public class_5455 method_30349() {
        return registryManager;
    }

    @Override
    public boolean method_8608() {
        return isClient;
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    public MinecraftServer method_8503() {
        return null;
    }

    public abstract List<? extends class_1657> method_18456();

    // ---- time ----

    public long method_8510() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTimeOfDay() {
        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public boolean method_8530() {
        return Math.floorMod(timeOfDay, 24000L) < 12000L;
    }

    // ---- blocks ----

    public boolean method_8477(class_2338 pos) {
        return pos.method_10264() >= class_2791.BOTTOM_Y && pos.method_10264() < class_2791.BOTTOM_Y + class_2791.HEIGHT
                && Math.abs(pos.method_10263()) < 30_000_000 && Math.abs(pos.method_10260()) < 30_000_000;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blockStates.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * Stores the state (false when out of the level or unchanged). When the block changes, its old
     * block entity goes and a block with block entities gets a new one.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (!method_8477(pos)) return false;
        class_2338 key = pos.method_10062();
        class_2680 old = method_8320(key);
        if (old == state) return false;
        if (state.method_26215()) blockStates.remove(key);
        else blockStates.put(key, state);
        if (!state.method_27852(old.method_26204())) {
            blockEntities.remove(key);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(key, state);
                if (blockEntity != null) method_8438(blockEntity);
            }
        } else if (blockEntities.get(key) != null) {
            blockEntities.get(key).setCachedState(state);
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    /** Adds the block entity at its position, if the block there has block entities; it replaces any other one. */
    public void method_8438(class_2586 blockEntity) {
        class_2338 pos = blockEntity.method_11016().method_10062();
        if (!(method_8320(pos).method_26204() instanceof class_2343)) return;
        blockEntity.method_31662(this);
        blockEntities.put(pos, blockEntity);
    }

    /** The game tells clients and listeners about the change; the stand-in records the position. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        listenerUpdates.add(pos.method_10062());
    }

    public List<class_2338> listenerUpdates() {
        return listenerUpdates;
    }

    /** No block's collision shape, placed at its position, overlaps the box. */
    public boolean method_18026(class_238 box) {
        int minX = class_3532.method_15357(box.field_1323) - 1, maxX = class_3532.method_15357(box.field_1320) + 1;
        int minY = class_3532.method_15357(box.field_1322) - 1, maxY = class_3532.method_15357(box.field_1325) + 1;
        int minZ = class_3532.method_15357(box.field_1321) - 1, maxZ = class_3532.method_15357(box.field_1324) + 1;
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int x = minX; x <= maxX; x++)
            for (int y = minY; y <= maxY; y++)
                for (int z = minZ; z <= maxZ; z++) {
                    pos.method_10103(x, y, z);
                    class_2680 state = method_8320(pos);
                    if (state.method_26215()) continue;
                    for (class_238 part : state.method_26220(this, pos).method_1090())
                        if (part.method_989(x, y, z).method_994(box)) return false;
                }
        return true;
    }

    /** Ticks every block entity whose block hands out a ticker for it. */
    @SuppressWarnings("unchecked")
    protected void tickBlockEntities() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2338 pos = blockEntity.method_11016();
            if (blockEntities.get(pos) != blockEntity) continue;
            class_2680 state = method_8320(pos);
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558<class_2586> ticker = provider.method_31645(this, state, (class_2591<class_2586>) blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, pos, state, blockEntity);
        }
    }

    // ---- spawn and dropped items (added by cluster D) ----

    private class_2338 spawnPos = new class_2338(0, 64, 0);
    private final List<class_1799> droppedItems = new ArrayList<>();

    /** getSpawnPos: where players join and respawn. */
    public class_2338 method_43126() {
        return spawnPos;
    }

    public void setSpawnPos(class_2338 pos) {
        spawnPos = pos.method_10062();
    }

    /** Stacks dropped into the level (a player's inventory at death), in order; the stand-in keeps no item entities. */
    public List<class_1799> droppedItems() {
        return droppedItems;
    }

    // ---- chunks and biomes ----

    public class_2791 method_8497(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(chunkKey(chunkX, chunkZ), key -> new class_2791(new class_1923(chunkX, chunkZ)));
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return (chunkX & 0xFFFFFFFFL) | (chunkZ & 0xFFFFFFFFL) << 32;
    }

    /** The biome painted into the chunk at this position, else the level's default biome (plains). */
    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        class_2791 chunk = chunks.get(chunkKey(pos.method_10263() >> 4, pos.method_10260() >> 4));
        class_6880<class_1959> biome = chunk == null ? null
                : chunk.getBiome(pos.method_10263(), pos.method_10264(), pos.method_10260());
        return biome != null ? biome : registryManager.method_46762(class_7924.field_41236).method_46747(DEFAULT_BIOME);
    }

    // ---- sounds and particles ----

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(except, pos.method_10062(), sound, category, volume, pitch));
    }

    public List<PlayedSound> sounds() {
        return sounds;
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(new Particle(effect, x, y, z, velocityX, velocityY, velocityZ));
    }

    public List<Particle> particles() {
        return particles;
    }
}
