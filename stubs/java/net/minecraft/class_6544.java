// Stand-in for Minecraft 1.21.1's MultiNoiseUtil (class_6544): only its sampler type, which biome suppliers receive.
package net.minecraft;

public final class class_6544 {
	public static final class class_6552 {}
}
