// Stand-in for Minecraft 1.21.1's AbstractNbtNumber (class_2514): numeric tags read as any width.
package net.minecraft;

/** Also stands in for NbtByte (type 1), NbtInt (3) and NbtLong (4), which nothing names. */
public record class_2514(long method_10699, byte method_10711) implements class_2520 {
	class_2514(long value, int type) { this(value, (byte) type); }

	public int method_10701() { return (int) method_10699; }
	public byte method_10698() { return (byte) method_10699; }
	@Override public class_2514 method_10707() { return this; }
}
