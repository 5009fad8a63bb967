/*
 * Registers three item data components that hold an urn's id as text, its tier and its color, and
 * reads and writes them on stacks. Each getter prefers the component and falls back to a
 * pocket_urns compound inside the stack's custom data, returning null when neither holds a value.
 * The tier and color setters also recompute the stack's model number from both values, so after
 * both are set the model matches the pair.
 */
package dev.gmn.pocketurns;

import com.mojang.serialization.Codec;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9279;
import net.minecraft.class_9280;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

/**
 * Item data components that carry an urn's id, tier and color.
 */
final class UrnData {
    /**
     * The id is stored as a string and parsed when read, so an invalid value reads as null.
     */
    private static final class_9331<String> URN_ID = class_2378.method_10230(
        class_7923.field_49658,
        id("urn_id"),
        class_9331.<String>method_57873()
            .method_57881(Codec.STRING)
            .method_57882(class_9135.field_48554)
            .method_57880());

    private static final class_9331<Integer> URN_TIER = class_2378.method_10230(
        class_7923.field_49658,
        id("urn_tier"),
        class_9331.<Integer>method_57873()
            .method_57881(Codec.INT)
            .method_57882(class_9135.field_48550)
            .method_57880());

    private static final class_9331<UrnColor> URN_COLOR = class_2378.method_10230(
        class_7923.field_49658,
        id("urn_color"),
        class_9331.<UrnColor>method_57873()
            .method_57881(UrnColor.CODEC)
            .method_57882(UrnColor.STREAM_CODEC)
            .method_57880());

    private UrnData() {
    }

    /** Loads the class so the components above get registered. */
    static void init() {
    }

    private static class_2960 id(final String path) {
        return class_2960.method_60655(PocketUrns.MOD_ID, path);
    }

    /** Reads the component, falling back to the old custom data tag. */
    static UUID getUrnId(final class_1799 stack) {
        String id = stack.method_57824(URN_ID);
        if (id == null) {
            id = oldData(stack).method_10558("urn_id");
        }
        if (id == null) {
            return null;
        }
        // Unparseable text yields null rather than throwing.
        try {
            return UUID.fromString(id);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    static Integer getTier(final class_1799 stack) {
        Integer tier = stack.method_57824(URN_TIER);
        if (tier != null) {
            return tier;
        }
        class_2487 old = oldData(stack);
        // Presence is checked first, so an absent old tier gives null, which UrnBlock treats as
        // tier 0.
        return old.method_10545("urn_tier") ? Integer.valueOf(old.method_10550("urn_tier")) : null;
    }

    static UrnColor getColor(final class_1799 stack) {
        UrnColor color = stack.method_57824(URN_COLOR);
        if (color != null) {
            return color;
        }
        class_2487 old = oldData(stack);
        // Presence is checked first; the stored name is then resolved through UrnColor.byName.
        return old.method_10545("urn_color")
                ? UrnColor.byName(old.method_10558("urn_color"))
                : null;
    }

    private static class_2487 oldData(final class_1799 stack) {
        class_9279 custom = stack.method_57824(class_9334.field_49628);
        // A stack without custom data gets an empty compound, so the old-tag lookups simply find
        // nothing.
        return custom == null
                ? new class_2487()
                : custom.method_57461().method_10562("pocket_urns");
    }

    static void setUrnId(final class_1799 stack, final UUID id) {
        // id must not be null, because it is converted to text.
        stack.method_57379(URN_ID, id.toString());
    }

    static void setTier(final class_1799 stack, final int tier) {
        stack.method_57379(URN_TIER, tier);
        // The model number is refreshed after every tier change.
        updateModel(stack);
    }

    static void setColor(final class_1799 stack, final UrnColor color) {
        stack.method_57379(URN_COLOR, color);
        updateModel(stack);
    }

    /**
     * Picks the item model: three tiers per color, numbered from 1.
     */
    private static void updateModel(final class_1799 stack) {
        Integer tier = getTier(stack);
        UrnColor color = getColor(stack);
        // Example: a color with ordinal 2 at tier 1 gives 1 + 2 * 3 + 1 = 8. A missing color or
        // tier counts as 0.
        int variant = 1 + (color == null ? 0 : color.ordinal()) * 3 + (tier == null ? 0 : tier);
        stack.method_57379(class_9334.field_49637, new class_9280(variant));
    }
}
