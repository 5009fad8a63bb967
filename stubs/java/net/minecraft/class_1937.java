// Stand-in for Minecraft 1.21.1's World (class_1937): a level's blocks, block entities, chunks (biomes) and time, kept in maps.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_4538 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
	public static final class_5321<class_1959> PLAINS = class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains"));
	public record PlayedSound(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
	public record Particle(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {}
	private class_5321<class_1937> key;
	private class_5455 registries;
	private class_1928 gameRules;
	private boolean isClient;
	private Map<class_2338, class_2680> states = new HashMap<>();
	private Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	private Map<Long, class_2791> chunks = new HashMap<>();
	private List<PlayedSound> sounds = new ArrayList<>();
	private List<Particle> particles = new ArrayList<>();
	private List<class_1799> droppedItems = new ArrayList<>();
	private class_2338 spawnPos = new class_2338(0, 64, 0);
	private long time, timeOfDay;

	protected class_1937(class_5321<class_1937> key, class_5455 registries, class_1928 gameRules, boolean isClient) {
		this.key = key;
		this.registries = registries;
		this.gameRules = gameRules;
		this.isClient = isClient;
	}

	public class_5321<class_1937> method_27983() { return key; }
	public class_5455 method_30349() { return registries; }
	public boolean method_8608() { return isClient; }
	public class_1928 method_8450() { return gameRules; }
	public MinecraftServer method_8503() { return null; }
	public abstract List<? extends class_1657> method_18456();
	public long method_8510() { return time; }
	public void setTime(long time) { this.time = time; }
	public long getTimeOfDay() { return timeOfDay; }
	public void setTimeOfDay(long timeOfDay) { this.timeOfDay = timeOfDay; }
	/**
	 * Day is the first half of each 24000-tick cycle here; Minecraft decides from the ambient
	 * darkness and whether the dimension has fixed time.
	 */
	public boolean method_8530() { return Math.floorMod(timeOfDay, 24000L) < 12000L; }
	public class_2338 method_43126() { return spawnPos; }
	public void setSpawnPos(class_2338 pos) { spawnPos = pos.method_10062(); }
	public List<class_1799> droppedItems() { return droppedItems; }
	public boolean method_8477(class_2338 pos) { return pos.method_10264() >= class_2791.BOTTOM_Y && pos.method_10264() < class_2791.BOTTOM_Y + class_2791.HEIGHT; }
	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (!method_8477(pos)) return false;
		pos = pos.method_10062();
		class_2680 old = method_8320(pos);
		// Flags are ignored: no neighbor updates, block callbacks or client sync happen here,
		// unlike Minecraft.
		if (old == state) return false;
		if (state.method_26215()) states.remove(pos);
		else states.put(pos, state);
		if (state.method_27852(old.method_26204())) {
			if (blockEntities.get(pos) != null) blockEntities.get(pos).setCachedState(state);
		} else {
			blockEntities.remove(pos);
			class_2586 be = state.method_26204() instanceof class_2343 provider ? provider.method_10123(pos, state) : null;
			if (be != null) method_8438(be);
		}
		return true;
	}

	/**
	 * Always sets air; Minecraft leaves the fluid's block state at the position.
	 */
	public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), move ? 67 : 3); }
	public void method_8438(class_2586 be) {
		class_2338 pos = be.method_11016().method_10062();
		if (!(method_8320(pos).method_26204() instanceof class_2343)) return;
		be.method_31662(this);
		blockEntities.put(pos, be);
	}
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

	public boolean method_18026(class_238 box) {
		class_2338.class_2339 pos = new class_2338.class_2339();
		for (int x = class_3532.method_15357(box.field_1323) - 1; x <= class_3532.method_15357(box.field_1320) + 1; x++)
			for (int y = class_3532.method_15357(box.field_1322) - 1; y <= class_3532.method_15357(box.field_1325) + 1; y++)
				for (int z = class_3532.method_15357(box.field_1321) - 1; z <= class_3532.method_15357(box.field_1324) + 1; z++) {
					class_2680 state = method_8320(pos.method_10103(x, y, z));
					// Only block collision shapes are checked; Minecraft's isSpaceEmpty also tests
					// entity collisions.
					if (!state.method_26215()) for (class_238 part : state.method_26220(this, pos).method_1090()) if (part.method_989(x, y, z).method_994(box)) return false;
				}
		return true;
	}

	protected void tickBlockEntities() {
		for (class_2586 be : List.copyOf(blockEntities.values())) {
			class_2338 pos = be.method_11016();
			class_2680 state = method_8320(pos);
			if (blockEntities.get(pos) != be || !(state.method_26204() instanceof class_2343 provider)) continue;
			class_5558<class_2586> ticker = provider.method_31645(this, state, (class_2591<class_2586>) be.method_11017());
			if (ticker != null) ticker.tick(this, pos, state, be);
		}
	}

	public class_2791 method_8497(int x, int z) { return chunks.computeIfAbsent(class_1923.method_8331(x, z), k -> new class_2791(new class_1923(x, z))); }
	public class_6880<class_1959> method_23753(class_2338 pos) {
		class_2791 chunk = chunks.get(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4));
		class_6880<class_1959> biome = chunk == null ? null : chunk.getBiome(pos.method_10263(), pos.method_10264(), pos.method_10260());
		// Positions in chunks never created read as plains here; Minecraft loads or generates the
		// chunk.
		return biome != null ? biome : registries.method_46762(class_7924.field_41236).method_46747(PLAINS);
	}
	/**
	 * Sounds are only recorded in a list, not played or sent to clients as in Minecraft.
	 */
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(new PlayedSound(except, pos.method_10062(), sound, category, volume, pitch)); }
	public List<PlayedSound> sounds() { return sounds; }
	public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { particles.add(new Particle(effect, x, y, z, vx, vy, vz)); }
	public List<Particle> particles() { return particles; }
}
