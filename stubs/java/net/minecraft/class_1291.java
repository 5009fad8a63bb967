// Stand-in for Minecraft 1.21.1's StatusEffect (class_1291): an effect type, known through its registry entry.
package net.minecraft;

public class class_1291 {
	protected class_1291() {}
}
