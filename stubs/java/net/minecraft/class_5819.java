// Stand-in for Minecraft 1.21.1's Random (class_5819): only what is used, backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
	int method_43048(int bound);
	double method_43058();

	static class_5819 method_43047() {
		java.util.Random random = new java.util.Random();
		return new class_5819() {
			@Override public int method_43048(int bound) { return random.nextInt(bound); }
			@Override public double method_43058() { return random.nextDouble(); }
		};
	}
}
