// Stand-in for Minecraft 1.21.1's PlayerAbilities (class_1656): flying, and creative mode (read by the host).
package net.minecraft;

public class class_1656 {
	public boolean field_7479, creativeMode;
}
