// Stand-in for Fabric API's EnumRule: a game rule holding one constant of an enum, saved by name.
package net.fabricmc.fabric.api.gamerule.v1.rule;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

public final class EnumRule<E extends Enum<E>> extends class_1928.class_4315<EnumRule<E>> {
	private E value;

	public EnumRule(class_1928.class_4314<EnumRule<E>> type, E value) { super(type); this.value = value; }
	public E get() { return value; }
	public void set(E value, MinecraftServer server) { this.value = value; changed(server); }
	public String serialize() { return value.name(); }
	protected void deserialize(String name) {
		for (E constant : value.getDeclaringClass().getEnumConstants()) if (constant.name().equals(name)) value = constant;
	}
}
