// Stand-in for Fabric API's GameRuleFactory: rule types for boolean, bounded int and enum rules.
package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.gamerule.v1.rule.EnumRule;
import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

public final class GameRuleFactory {
    private GameRuleFactory() {}

    public static class_1928.class_4314<class_1928.class_4310> createBooleanRule(
            boolean defaultValue, BiConsumer<MinecraftServer, class_1928.class_4310> changedCallback) {
        return new class_1928.class_4314<>(type -> new class_1928.class_4310(type, defaultValue), changedCallback);
    }

    public static class_1928.class_4314<class_1928.class_4312> createIntRule(int defaultValue, int minimumValue,
            int maximumValue, BiConsumer<MinecraftServer, class_1928.class_4312> changedCallback) {
        return new class_1928.class_4314<>(
                type -> new class_1928.class_4312(type, defaultValue, minimumValue, maximumValue), changedCallback);
    }

    public static <E extends Enum<E>> class_1928.class_4314<EnumRule<E>> createEnumRule(
            E defaultValue, BiConsumer<MinecraftServer, EnumRule<E>> changedCallback) {
        return new class_1928.class_4314<>(type -> new EnumRule<>(type, defaultValue), changedCallback);
    }
}
