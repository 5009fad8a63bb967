// Stand-in for Minecraft 1.21.1's CustomModelDataComponent (class_9280): the model variant number.
package net.minecraft;

public record class_9280(int value) {
}
