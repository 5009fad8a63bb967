// Stand-in for Minecraft 1.21.1's BlockPos (class_2338) with Mutable (class_2339): only what is used.
package net.minecraft;

public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) { super(x, y, z); }

	public static class_2338 method_49637(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public long method_10063() { return (x & 0x3FFFFFFL) << 38 | y & 0xFFFL | (z & 0x3FFFFFFL) << 12; }
	public static class_2338 method_10092(long p) { return new class_2338((int) (p >> 38), (int) (p << 52 >> 52), (int) (p << 26 >> 38)); }
	/**
	 * This always builds a new position, even for a zero offset, while the game's BlockPos.add
	 * returns the same instance then.
	 */
	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
	public class_2338 method_10084() { return method_10069(0, 1, 0); }
	public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
	public class_2338 method_10074() { return method_10069(0, -1, 0); }
	public class_2338 method_10093(class_2350 d) { return method_10069(d.method_10148(), d.method_10164(), d.method_10165()); }
	public class_2338 method_10062() { return this; }
	public class_2339 method_25503() { return new class_2339(x, y, z); }

	public static class class_2339 extends class_2338 {
		public class_2339() { this(0, 0, 0); }
		public class_2339(int x, int y, int z) { super(x, y, z); }
		public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
		public class_2339 method_33098(int y) { this.y = y; return this; }
		@Override public class_2338 method_10062() { return new class_2338(x, y, z); }
	}
}
