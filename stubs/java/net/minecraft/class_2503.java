// Stand-in for Minecraft 1.21.1's NbtLong (class_2503): one long value.
package net.minecraft;

public final class class_2503 extends class_2514 {
    private final long value;

    private class_2503(long value) {
        this.value = value;
    }

    /** of. */
    public static class_2503 method_23251(long value) { return new class_2503(value); }

    @Override public long method_10699() { return value; }

    @Override public byte method_10711() { return 4; }

    @Override public class_2503 method_10707() { return this; }

    @Override public String method_10714() { return value + "L"; }
}
