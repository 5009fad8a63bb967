// Stand-in for Minecraft 1.21.1's AbstractSoundInstance (class_1102): the sound's fields with readable getters.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
	protected float field_5442 = 1, field_5441 = 1;
	protected double field_5439, field_5450, field_5449;
	protected boolean field_5446;
	protected int field_5451;
	protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {}
	@Override public float getVolume() { return field_5442; }
	@Override public float getPitch() { return field_5441; }
	@Override public boolean isRepeatable() { return field_5446; }
}
