// Stand-in for Minecraft 1.21.1's StatusEffectInstance (class_1293): an effect with its duration and amplifier.
package net.minecraft;

public class class_1293 {
	private class_6880<class_1291> type;
	private int duration;
	private int amplifier;
	private boolean showParticles, showIcon;

	/**
	 * ambient is dropped here; Minecraft keeps it, readable through isAmbient.
	 */
	public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.type = type; this.duration = duration; this.amplifier = amplifier; this.showParticles = showParticles; this.showIcon = showIcon;
	}

	public class_6880<class_1291> method_5579() { return type; }
	public boolean method_5581() { return showParticles; }
	public boolean method_5592() { return showIcon; }
	boolean tickDown() { return --duration > 0; }
	boolean upgrades(class_1293 existing) { return amplifier > existing.amplifier || amplifier == existing.amplifier && duration > existing.duration; }
}
