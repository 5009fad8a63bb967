// Stand-in for Minecraft 1.21.1's ParticleTypes (class_2398): the particle the mod spawns.
package net.minecraft;

public final class class_2398 {
	public static final class_2400 field_11214 = new class_2400();
}
