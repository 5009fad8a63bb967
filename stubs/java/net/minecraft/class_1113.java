// Stand-in for Minecraft 1.21.1's SoundInstance (class_1113): only what the mod and the sound manager stand-in use.
package net.minecraft;

public interface class_1113 {
	static class_5819 method_43221() { return class_5819.method_43047(); }
	float getVolume();
	float getPitch();
	boolean isRepeatable();
	default boolean method_26273() { return true; } // canPlay
	default boolean method_4785() { return false; } // shouldAlwaysPlay
}
