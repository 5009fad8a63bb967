// Stand-in for Minecraft 1.21.1's NbtInt (class_2497): one int value.
package net.minecraft;

public final class class_2497 extends class_2514 {
    private final int value;

    private class_2497(int value) {
        this.value = value;
    }

    /** of. */
    public static class_2497 method_23247(int value) { return new class_2497(value); }

    @Override public long method_10699() { return value; }

    @Override public byte method_10711() { return 3; }

    @Override public class_2497 method_10707() { return this; }

    @Override public String method_10714() { return value + ""; }
}
