// Stand-in for Minecraft 1.21.1's AbstractSoundInstance (class_1102): the sound's fields with readable getters.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_3414 sound;
    protected final class_3419 category;
    protected final class_5819 random;
    protected float field_5442 = 1.0F; // volume
    protected float field_5441 = 1.0F; // pitch
    protected double field_5439; // x
    protected double field_5450; // y
    protected double field_5449; // z
    protected boolean field_5446; // repeat
    protected int field_5451; // repeatDelay

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
        this.category = category;
        this.random = random;
    }

    @Override public class_3414 getSound() { return sound; }

    @Override public class_3419 getCategory() { return category; }

    @Override public float getVolume() { return field_5442; }

    @Override public float getPitch() { return field_5441; }

    @Override public double getX() { return field_5439; }

    @Override public double getY() { return field_5450; }

    @Override public double getZ() { return field_5449; }

    @Override public boolean isRepeatable() { return field_5446; }

    @Override public int getRepeatDelay() { return field_5451; }
}
