// Stand-in for Minecraft 1.21.1's NbtString (class_2519): one string value.
package net.minecraft;

public final class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) {
        this.value = java.util.Objects.requireNonNull(value, "Null string not allowed");
    }

    /** of. */
    public static class_2519 method_23256(String value) { return new class_2519(value); }

    /** The plain string (NbtElement.asString gives it quoted here). */
    public String value() { return value; }

    @Override public byte method_10711() { return 8; }

    @Override public class_2519 method_10707() { return this; }

    @Override public String method_10714() { return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }

    @Override public boolean equals(Object o) { return o instanceof class_2519 s && value.equals(s.value); }

    @Override public int hashCode() { return value.hashCode(); }

    @Override public String toString() { return method_10714(); }
}
