// Stand-in for Minecraft 1.21.1's ItemActionResult (class_9062): the result of using an item on a block.
package net.minecraft;

public enum class_9062 { field_47728, field_47731, field_47732, field_47733 }
