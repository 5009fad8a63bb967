// Stand-in for Minecraft 1.21.1's Property (class_2769): a named block state property with a fixed list of values.
package net.minecraft;

import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    /** getName. */
    public String method_11899() { return name; }

    /** getType. */
    public Class<T> method_11902() { return type; }

    /** getValues, in their natural order (the first one is the default state's). */
    public abstract Collection<T> method_11898();

    /** name(value): the value as written in a state string. */
    public abstract String method_11901(T value);

    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + method_11898() + "}"; }
}
