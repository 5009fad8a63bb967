// Stand-in for Minecraft 1.21.1's Biome (class_1959): a plain value; the host fills the biome registry.
package net.minecraft;

public class class_1959 {}
