// Stand-in for Minecraft 1.21.1's SoundInstance (class_1113): only what the mod and the sound manager stand-in use.
package net.minecraft;

public interface class_1113 {
    /** createRandom. */
    static class_5819 method_43221() { return class_5819.method_43047(); }

    class_3414 getSound();

    class_3419 getCategory();

    float getVolume();

    float getPitch();

    double getX();

    double getY();

    double getZ();

    boolean isRepeatable();

    int getRepeatDelay();

    /** As in the game, a sound whose volume is 0 when played is skipped unless this says it must always play. */
    default boolean shouldAlwaysPlay() { return false; }
}
