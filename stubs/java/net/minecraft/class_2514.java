// Stand-in for Minecraft 1.21.1's AbstractNbtNumber (class_2514): numeric tags read as any width.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    /** longValue / intValue / byteValue. */
    public abstract long method_10699();

    public int method_10701() { return (int) method_10699(); }

    public byte method_10698() { return (byte) method_10699(); }

    @Override public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((class_2514) o).method_10699() == method_10699();
    }

    @Override public int hashCode() { return Long.hashCode(method_10699()); }

    @Override public String toString() { return method_10714(); }
}
