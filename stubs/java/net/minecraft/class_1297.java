// Stand-in for Minecraft 1.21.1's Entity (class_1297): a thing in a world with a position, facing, ground flag and id.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
	public record PlayedSound(class_3414 sound, float volume, float pitch) {}
	private class_1299<?> type;
	private class_1937 world;
	private double x, y, z;
	private float yaw, pitch;
	private boolean onGround, removed;
	protected UUID uuid = UUID.randomUUID();
	public float field_6017;
	private List<PlayedSound> sounds = new ArrayList<>();

	protected class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

	public class_1937 method_37908() { return world; }
	public MinecraftServer method_5682() { return world.method_8503(); }
	public class_1299<?> method_5864() { return type; }
	public UUID method_5667() { return uuid; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public int method_31477() { return class_3532.method_15357(x); }
	public int method_31479() { return class_3532.method_15357(z); }
	public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

	public class_2338 method_23312() {
		if (onGround) {
			class_238 b = method_5829(), below = new class_238(b.field_1323, y - 1.0E-6, b.field_1321, b.field_1320, y, b.field_1324);
			class_243 center = new class_243(x, y, z);
			class_2338 best = null;
			for (int bx = class_3532.method_15357(b.field_1323); bx <= class_3532.method_15357(b.field_1320); bx++)
				for (int by = class_3532.method_15357(below.field_1322) - 1; by <= class_3532.method_15357(y); by++)
					for (int bz = class_3532.method_15357(b.field_1321); bz <= class_3532.method_15357(b.field_1324); bz++) {
						class_2338 pos = new class_2338(bx, by, bz);
						if ((best == null || class_243.method_24953(pos).method_1025(center) < class_243.method_24953(best).method_1025(center))
								&& world.method_8320(pos).method_26220(world, pos).method_1090().stream().anyMatch(p -> p.method_996(pos).method_994(below))) best = pos;
					}
			if (best != null) return best;
		}
		return class_2338.method_49637(x, y - 1.0E-5, z);
	}

	public boolean method_24828() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public class_238 method_5829() { return type.method_18386().method_30757(new class_243(x, y, z)); }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public void method_38785() { field_6017 = 0.0F; }

	/**
	 * flags are ignored and the entity keeps its object when the world changes; Minecraft reads
	 * flags as relative coordinates and moves a non-player entity to another world as a new copy.
	 */
	public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
		this.world = world;
		setPos(x, y, z);
		this.yaw = yaw;
		this.pitch = class_3532.method_15363(pitch, -90.0F, 90.0F);
		return true;
	}

	/**
	 * Only recorded in sounds(); Minecraft's Entity sends the sound to its world unless the entity
	 * is silent.
	 */
	public void method_5783(class_3414 sound, float volume, float pitch) { sounds.add(new PlayedSound(sound, volume, pitch)); }
	public List<PlayedSound> sounds() { return sounds; }
	public boolean method_5687(int level) { return false; }
	public boolean method_7325() { return false; }
	public boolean method_31481() { return removed; }
	public void setRemoved() { removed = true; }
}
