// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309): status effects, hands, sleeping.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private class_2338 sleepingPos;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    /** addStatusEffect: a new effect, or one that is stronger (or as strong and longer) than the current one. */
    public boolean method_6092(class_1293 effect) {
        class_1293 current = activeStatusEffects.get(effect.method_5579());
        if (current != null && !effect.upgrades(current)) {
            return false;
        }
        activeStatusEffects.put(effect.method_5579(), effect);
        return true;
    }

    /** hasStatusEffect. */
    public boolean method_6059(class_6880<class_1291> effect) {
        return activeStatusEffects.containsKey(effect);
    }

    /** getStatusEffect: null when absent. */
    public class_1293 method_6112(class_6880<class_1291> effect) {
        return activeStatusEffects.get(effect);
    }

    /** removeStatusEffect. */
    public boolean method_6016(class_6880<class_1291> effect) {
        return activeStatusEffects.remove(effect) != null;
    }

    /** One tick of every effect's duration; effects that run out are removed. */
    protected void tickStatusEffects() {
        Iterator<class_1293> effects = activeStatusEffects.values().iterator();
        while (effects.hasNext()) {
            if (!effects.next().tickDown()) {
                effects.remove();
            }
        }
    }

    /** getStackInHand. */
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    /** setStackInHand. */
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    /** isSleeping. */
    public boolean method_6113() {
        return sleepingPos != null;
    }

    public class_2338 getSleepingPos() {
        return sleepingPos;
    }

    public void sleep(class_2338 pos) {
        sleepingPos = pos.method_10062();
    }

    public void wakeUp() {
        sleepingPos = null;
    }

    /** isInCreativeMode. */
    public boolean method_56992() {
        return false;
    }

    /** dropInventory: a plain living entity carries no inventory. */
    protected void method_16078() {
    }
}
