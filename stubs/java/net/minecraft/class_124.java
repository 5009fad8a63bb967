// Stand-in for Minecraft 1.21.1's Formatting (class_124): only the constant used.
package net.minecraft;

public enum class_124 { field_1080 }
