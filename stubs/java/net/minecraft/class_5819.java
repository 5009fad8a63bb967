// Stand-in for Minecraft 1.21.1's Random (class_5819): only what is used, backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
    /** nextInt(bound). */
    int method_43048(int bound);

    /** nextDouble. */
    double method_43058();

    /** create: a randomly seeded instance. */
    static class_5819 method_43047() { return method_43049(new java.util.Random().nextLong()); }

    /** create(seed). */
    static class_5819 method_43049(long seed) {
        java.util.Random random = new java.util.Random(seed);
        return new class_5819() {
            @Override public int method_43048(int bound) { return random.nextInt(bound); }

            @Override public double method_43058() { return random.nextDouble(); }
        };
    }
}
