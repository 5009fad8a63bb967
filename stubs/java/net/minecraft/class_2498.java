// Stand-in for Minecraft 1.21.1's BlockSoundGroup (class_2498): the sounds of a kind of block.
package net.minecraft;

public class class_2498 {
	public static final class_2498 field_11544 = of("block.stone");
	public static final class_2498 field_42771 = of("block.decorated_pot");
	private final float volume, pitch;
	private final class_3414 placeSound;
	public class_2498(float volume, float pitch, class_3414 placeSound) {
		this.volume = volume;
		this.pitch = pitch;
		this.placeSound = placeSound;
	}
	/**
	 * Holds only the place sound; the game's groups also carry break, step, hit and fall sounds.
	 */
	private static class_2498 of(String prefix) { return new class_2498(1, 1, class_3414.method_47908(class_2960.method_60656(prefix + ".place"))); }
	public float method_10597() { return volume; }
	public float method_10599() { return pitch; }
	public class_3414 method_10598() { return placeSound; }
}
