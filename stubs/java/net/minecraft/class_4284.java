// Stand-in for Minecraft 1.21.1's DataFixTypes (class_4284): only the constant used (no data fixing happens).
package net.minecraft;

public enum class_4284 {
	field_45079
}
