// Stand-in for Minecraft 1.21.1's BlockPos (class_2338) with Mutable (class_2339): only what is used.
package net.minecraft;

public class class_2338 extends class_2382 {
    private static final int BITS_XZ = 26;
    private static final int BITS_Y = 12;
    private static final long MASK_XZ = (1L << BITS_XZ) - 1;
    private static final long MASK_Y = (1L << BITS_Y) - 1;
    private static final int SHIFT_Z = BITS_Y;
    private static final int SHIFT_X = BITS_Y + BITS_XZ;

    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** ofFloored(x, y, z). */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** asLong(x, y, z): 26 bits x, 26 bits z, 12 bits y. */
    public static long method_10064(int x, int y, int z) {
        return (x & MASK_XZ) << SHIFT_X | (y & MASK_Y) | (z & MASK_XZ) << SHIFT_Z;
    }

    public long method_10063() { return method_10064(method_10263(), method_10264(), method_10260()); }

    /** fromLong. */
    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> SHIFT_X), (int) (packed << 64 - BITS_Y >> 64 - BITS_Y),
                (int) (packed << 64 - SHIFT_X >> 64 - BITS_XZ));
    }

    /** add(x, y, z). */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    /** up / up(n) / down / down(n). */
    public class_2338 method_10084() { return method_10069(0, 1, 0); }

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }

    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }

    /** offset(direction) / offset(direction, n). */
    public class_2338 method_10093(class_2350 dir) { return method_10079(dir, 1); }

    public class_2338 method_10079(class_2350 dir, int n) {
        return method_10069(dir.method_10148() * n, dir.method_10164() * n, dir.method_10165() * n);
    }

    /** toImmutable: a BlockPos is already immutable. */
    public class_2338 method_10062() { return this; }

    /** mutableCopy. */
    public class_2339 method_25503() { return new class_2339(method_10263(), method_10264(), method_10260()); }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            this(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        /** set(x, y, z). */
        public class_2339 method_10103(int x, int y, int z) {
            method_20787(x);
            method_10099(y);
            method_20788(z);
            return this;
        }

        /** set(pos). */
        public class_2339 method_10101(class_2382 pos) {
            return method_10103(pos.method_10263(), pos.method_10264(), pos.method_10260());
        }

        /** setY. */
        public class_2339 method_33098(int y) {
            method_10099(y);
            return this;
        }

        @Override public class_2338 method_10062() { return new class_2338(method_10263(), method_10264(), method_10260()); }
    }
}
