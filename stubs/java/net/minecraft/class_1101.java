// Stand-in for Minecraft 1.21.1's MovingSoundInstance (class_1101): a tickable sound that plays until set done.
package net.minecraft;

public abstract class class_1101 extends class_1102 implements class_1117 {
	private boolean done;
	protected class_1101(class_3414 sound, class_3419 category, class_5819 random) { super(sound, category, random); }
	@Override public boolean isDone() { return done; }
	protected final void method_24876() { done = true; field_5446 = false; }
}
