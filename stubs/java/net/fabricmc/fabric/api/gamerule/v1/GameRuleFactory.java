// Stand-in for Fabric API's GameRuleFactory: rule types for boolean, bounded int and enum rules.
package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.gamerule.v1.rule.EnumRule;
import net.minecraft.class_1928.*;
import net.minecraft.server.MinecraftServer;

/**
 * Only these three factories exist here, while Fabric API also offers double rules and overloads
 * without a change callback.
 */
public final class GameRuleFactory {
	public static class_4314<class_4310> createBooleanRule(boolean value, BiConsumer<MinecraftServer, class_4310> callback) {
		return new class_4314<>(type -> new class_4310(type, value), callback);
	}
	public static class_4314<class_4312> createIntRule(int value, int min, int max, BiConsumer<MinecraftServer, class_4312> callback) {
		return new class_4314<>(type -> new class_4312(type, value, min, max), callback);
	}
	public static <E extends Enum<E>> class_4314<EnumRule<E>> createEnumRule(E value, BiConsumer<MinecraftServer, EnumRule<E>> callback) {
		return new class_4314<>(type -> new EnumRule<>(type, value), callback);
	}
}
