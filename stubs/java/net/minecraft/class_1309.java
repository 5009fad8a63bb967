// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309): status effects, hands, sleeping.
package net.minecraft;

import java.util.*;

public abstract class class_1309 extends class_1297 {
	private Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
	private class_2338 sleepingPos;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

	public boolean method_6092(class_1293 effect) {
		class_1293 current = effects.get(effect.method_5579());
		if (current != null && !effect.upgrades(current)) return false;
		// Replaces the stored instance; Minecraft's addStatusEffect upgrades the existing instance
		// in place instead.
		effects.put(effect.method_5579(), effect);
		return true;
	}

	public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
	public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }
	public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }
	protected void tickStatusEffects() { effects.values().removeIf(effect -> !effect.tickDown()); }
	public abstract class_1799 method_5998(class_1268 hand);
	public abstract void method_6122(class_1268 hand, class_1799 stack);
	public boolean method_6113() { return sleepingPos != null; }
	/**
	 * Only the position is kept; Minecraft's sleep also sets the sleeping pose and moves the
	 * entity into the bed.
	 */
	public void sleep(class_2338 pos) { sleepingPos = pos.method_10062(); }
	public void wakeUp() { sleepingPos = null; }
	public boolean method_56992() { return false; }
	protected void method_16078() {}
}
