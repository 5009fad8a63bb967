// Stand-in for Minecraft 1.21.1's SimpleParticleType (class_2400): a particle with no options.
package net.minecraft;

public class class_2400 implements class_2394 {
	protected class_2400() {}
}
