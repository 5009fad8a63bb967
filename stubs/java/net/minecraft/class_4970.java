// Stand-in for Minecraft 1.21.1's AbstractBlock (class_4970) with Settings (class_2251) and AbstractBlockState (class_4971).
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final boolean field_23159;
    protected final class_2251 field_23155;

    public class_4970(class_2251 settings) {
        this.field_23159 = settings.collidable;
        this.field_23155 = settings;
    }

    /** getOutlineShape: a full cube unless a block says otherwise. */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** getCollisionShape: the outline shape, or empty for a block without collision. */
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23159 ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    /** onUseWithItem: by default lets the block's onUse run. */
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /** onUse: by default does nothing. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** asItem. */
    public abstract class_1792 method_8389();

    public static class class_2251 {
        class_3620 mapColor;
        float hardness;
        float resistance;
        class_2498 soundGroup = class_2498.field_11544;
        boolean opaque = true;
        boolean collidable = true;
        class_3619 pistonBehavior = class_3619.field_15974;
        ToIntFunction<class_2680> luminance = state -> 0;
        boolean dropsNothing;

        private class_2251() {}

        /** create. */
        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_31710(class_3620 color) { this.mapColor = color; return this; }

        /** strength(hardness, resistance). */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9626(class_2498 group) { this.soundGroup = group; return this; }

        /** nonOpaque. */
        public class_2251 method_22488() { this.opaque = false; return this; }

        public class_2251 method_50012(class_3619 behavior) { this.pistonBehavior = behavior; return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }

        public class_2251 method_42327() { this.dropsNothing = true; return this; }

        /** noCollision: no collision shape, and not opaque. */
        public class_2251 method_9634() { this.collidable = false; this.opaque = false; return this; }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        private class_2680 self() { return (class_2680) this; }

        public class_2248 method_26204() { return field_24739; }

        public boolean method_27852(class_2248 block) { return field_24739 == block; }

        public boolean method_26215() { return field_24739 == class_2246.field_10124; }

        /** getLuminance, from the block's settings. */
        public int method_26213() { return field_24739.field_23155.luminance.applyAsInt(self()); }

        /** getCollisionShape(world, pos). */
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return field_24739.method_9549(self(), world, pos, class_3726.method_16194());
        }

        /** onUseWithItem, as the game calls it on the state (host action). */
        public class_9062 onUseWithItem(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_55765(stack, self(), world, hit.method_17777(), player, hand, hit);
        }

        /** onUse, as the game calls it on the state (host action). */
        public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
            return field_24739.method_55766(self(), world, hit.method_17777(), player, hit);
        }
    }
}
