// Stand-in for Minecraft 1.21.1's ChunkPos (class_1923): only what the mod and the host stand-in use.
package net.minecraft;

public class class_1923 {
	public final int field_9181, field_9180;

	public class_1923(int x, int z) {
		field_9181 = x;
		field_9180 = z;
	}

	public static long method_8331(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
	public long method_8324() { return method_8331(field_9181, field_9180); }
	@Override public boolean equals(Object o) { return o instanceof class_1923 c && field_9181 == c.field_9181 && field_9180 == c.field_9180; }
	@Override public int hashCode() { return 31 * field_9181 + field_9180; }
}
