// Stand-in for Minecraft 1.21.1's StatusEffects (class_1294): only the effects the mod uses, as registry entries.
package net.minecraft;

public class class_1294 {
	public static final class_6880<class_1291> field_5902 = register("levitation"), field_5906 = register("slow_falling");

	private static class_6880<class_1291> register(String name) {
		return new class_6880.class_6883<>(class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("mob_effect")), class_2960.method_60656(name)), new class_1291());
	}
}
