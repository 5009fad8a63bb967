// Stand-in for Minecraft 1.21.1's CommandManager (class_2170): the server's dispatcher and the node builders.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_5364 environment;
    private final class_7157 registryAccess;

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        this.environment = environment;
        this.registryAccess = registryAccess;
    }

    /** literal. */
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /** argument. */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher. */
    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public class_5364 environment() {
        return environment;
    }

    public class_7157 registryAccess() {
        return registryAccess;
    }

    /** RegistrationEnvironment: which servers a command is registered on. */
    public enum class_5364 {
        /** ALL. */
        field_25419,
        /** DEDICATED. */
        field_25420,
        /** INTEGRATED. */
        field_25421
    }
}
