package dev.gmn.pocketurns;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.class_1767;
import net.minecraft.class_3542;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * An urn's and its room's color: NATURAL, then one per dye color in dye order, so a dye's ordinal
 * plus one is its color's ordinal.
 */
enum UrnColor implements class_3542 {
    NATURAL,
    WHITE,
    ORANGE,
    MAGENTA,
    LIGHT_BLUE,
    YELLOW,
    LIME,
    PINK,
    GRAY,
    LIGHT_GRAY,
    CYAN,
    PURPLE,
    BLUE,
    BROWN,
    GREEN,
    RED,
    BLACK;

    static final Codec<UrnColor> CODEC = class_3542.method_28140(UrnColor::values);
    static final class_9139<? super class_9129, UrnColor> STREAM_CODEC =
            class_9135.field_48554.method_56432(UrnColor::byName, UrnColor::method_15434);

    /** NATURAL for a name no color has. */
    static UrnColor byName(String name) {
        for (UrnColor color : values()) {
            if (color.method_15434().equals(name)) {
                return color;
            }
        }
        return NATURAL;
    }

    static UrnColor of(class_1767 dye) {
        return values()[dye.ordinal() + 1];
    }

    @Override
    public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
