// Stand-in for Minecraft 1.21.1's ParticleEffect (class_2394): a particle to spawn.
package net.minecraft;

public interface class_2394 {}
