// Stand-in for Minecraft 1.21.1's ChunkSectionPos (class_4076): only the coordinate helper used.
package net.minecraft;

public class class_4076 {
	public static int method_18675(int coord) { return coord >> 4; }
}
