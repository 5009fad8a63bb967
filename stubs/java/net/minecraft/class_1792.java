// Stand-in for Minecraft 1.21.1's Item (class_1792) with Settings (class_1793) and TooltipContext (class_9635).
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** Block -> its block item, filled as block items are made (Item.BLOCK_ITEMS). */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    private final int maxCount;
    private final class_1814 rarity;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.rarity = settings.rarity;
    }

    /** fromBlock: the block's item, or AIR when it has none. */
    public static class_1792 method_7867(class_2248 block) {
        return field_8003.getOrDefault(block, class_1802.field_8162);
    }

    /** inventoryTick: called each tick for a stack in an entity's inventory. */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}

    /** appendTooltip. */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}

    /** useOnBlock: nothing by default. */
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    /** getDefaultStack. */
    public class_1799 method_7854() { return new class_1799(this); }

    @Override public class_1792 method_8389() { return this; }

    /** getTranslationKey: item.<namespace>.<path>. */
    public String method_7876() {
        return translationKey("item", class_7923.field_41178.getId(this));
    }

    public int getMaxCount() { return maxCount; }

    /** Util.createTranslationKey: type.namespace.path ('/' as '.'), or type.unregistered_sadface. */
    static String translationKey(String type, class_2960 id) {
        return id == null ? type + ".unregistered_sadface"
                : type + "." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override public String toString() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id == null ? super.toString() : id.method_12832();
    }

    public static class class_1793 {
        int maxCount = 64;
        class_1814 rarity = class_1814.field_8906;

        public class_1793() {}

        public class_1793 method_7889(int maxCount) {
            if (maxCount < 1 || maxCount > 99) throw new IllegalArgumentException("Item max count must be within 1..99");
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
    }

    /** What a tooltip is built for; the default knows no world. */
    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {};
    }
}
