// Stand-in for Minecraft 1.21.1's NbtByte (class_2481): one byte value.
package net.minecraft;

public final class class_2481 extends class_2514 {
    private final byte value;

    private class_2481(byte value) {
        this.value = value;
    }

    /** of. */
    public static class_2481 method_23233(byte value) { return new class_2481(value); }

    /** of(boolean): 1 or 0. */
    public static class_2481 method_23234(boolean value) { return new class_2481((byte) (value ? 1 : 0)); }

    @Override public long method_10699() { return value; }

    @Override public byte method_10711() { return 1; }

    @Override public class_2481 method_10707() { return this; }

    @Override public String method_10714() { return value + "b"; }
}
