// Stand-in for Minecraft 1.21.1's Text (class_2561): translatable texts, read back by getString().
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43471(String key) { return new class_5250(key); }
	static class_5250 method_43469(String key, Object... args) { return new class_5250(key, args.clone()); }
	static class_5250 method_43473() { return new class_5250(""); }
	String getString();
}
