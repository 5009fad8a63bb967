// Stand-in for Minecraft 1.21.1's MapColor (class_3620): only the color the mod names; the stand-in keeps no map data.
package net.minecraft;

public final class class_3620 {
	public static final class_3620 field_15981 = new class_3620();
}
