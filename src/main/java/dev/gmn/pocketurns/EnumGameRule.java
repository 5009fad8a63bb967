/*
 * Stores a game rule whose value is one constant of an enum. It is parsed from a single command
 * word and saved by constant name. The static type method builds the rule type by reflection. That
 * type creates each instance with the given initial constant and runs the given callback when the
 * value changes. Both set and setFrom store the new constant and then call onChanged, which
 * triggers that callback.
 */
package dev.gmn.pocketurns;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;

final class EnumGameRule<E extends Enum<E>> extends GameRules.Value<EnumGameRule<E>> {
    private final Class<E> enumType;
    private E value;

    private EnumGameRule(GameRules.Type<EnumGameRule<E>> type, E value) {
        super(type);
        // getDeclaringClass gives the enum class even for a constant with its own body, so
        // getEnumConstants in deserialize lists every constant.
        this.enumType = value.getDeclaringClass();
        this.value = value;
    }

    static <E extends Enum<E>> GameRules.Type<EnumGameRule<E>> type(
            E initial, BiConsumer<MinecraftServer, EnumGameRule<E>> callback) {
        try {
            // GameRules.Type's constructor is not public; build it reflectively with a no-op visitor caller.
            Class<?> visitor = Class.forName("net.minecraft.world.level.GameRules$VisitorCaller");
            Constructor<GameRules.Type> constructor = GameRules.Type.class.getDeclaredConstructor(
                    Supplier.class, Function.class, BiConsumer.class, visitor);
            constructor.setAccessible(true);
            // The proxy answers every call with null, so visiting this rule does nothing.
            Object visitorCaller = Proxy.newProxyInstance(visitor.getClassLoader(),
                    new Class[]{visitor}, (proxy, method, args) -> null);
            // The factory starts each new rule at the initial constant, not at the current value
            // of another rule.
            return constructor.newInstance(
                    (Supplier<ArgumentType<?>>) StringArgumentType::word,
                    (Function<GameRules.Type, EnumGameRule>) type -> new EnumGameRule<>(type, initial),
                    callback, visitorCaller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot register Pocket Urns enum gamerule", e);
        }
    }

    @Override
    protected void updateFromArgument(CommandContext<CommandSourceStack> context, String name) {
        deserialize(StringArgumentType.getString(context, name));
    }

    @Override
    protected void deserialize(String name) {
        // Matching ignores case, so "all" selects a constant named ALL. With no match the current
        // value stays and nothing is thrown.
        for (E candidate : enumType.getEnumConstants()) {
            if (candidate.name().equalsIgnoreCase(name)) {
                this.value = candidate;
                return;
            }
        }
    }

    @Override
    public String serialize() {
        // Writes the exact constant name, which deserialize reads back.
        return this.value.name();
    }

    @Override
    public String toString() {
        return this.value.toString();
    }

    @Override
    public int getCommandResult() {
        // Reports the ordinal, so the third constant gives 2.
        return this.value.ordinal();
    }

    @Override
    protected EnumGameRule<E> getSelf() {
        return this;
    }

    @Override
    protected EnumGameRule<E> copy() {
        return new EnumGameRule<>(this.type, this.value);
    }

    @Override
    public void setFrom(EnumGameRule<E> other, MinecraftServer server) {
        this.set(other.value, server);
    }

    E get() {
        return this.value;
    }

    void set(E next, MinecraftServer server) {
        // The value is assigned before onChanged, so the callback sees the new constant.
        this.value = next;
        this.onChanged(server);
    }
}
