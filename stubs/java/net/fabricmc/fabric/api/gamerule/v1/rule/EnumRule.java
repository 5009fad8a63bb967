// Stand-in for Fabric API's EnumRule: a game rule holding one constant of an enum, saved by name.
package net.fabricmc.fabric.api.gamerule.v1.rule;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

public final class EnumRule<E extends Enum<E>> extends class_1928.class_4315<EnumRule<E>> {
    private final Class<E> enumClass;
    private E value;

    public EnumRule(class_1928.class_4314<EnumRule<E>> type, E value) {
        super(type);
        this.enumClass = value.getDeclaringClass();
        this.value = value;
    }

    public E get() {
        return value;
    }

    public void set(E value, MinecraftServer server) {
        this.value = java.util.Objects.requireNonNull(value);
        changed(server);
    }

    @Override
    public String serialize() {
        return value.name();
    }

    @Override
    protected void deserialize(String name) {
        for (E constant : enumClass.getEnumConstants()) {
            if (constant.name().equals(name)) {
                value = constant;
                return;
            }
        }
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
