// Stand-in for Minecraft 1.21.1's EnumProperty (class_2754): a property over the constants of an enum.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_2754<E extends Enum<E> & class_3542> extends class_2769<E> {
	private final List<E> values;
	protected class_2754(String name, List<E> values) {
		super(name);
		this.values = values;
	}
	public static <E extends Enum<E> & class_3542> class_2754<E> method_11850(String name, Class<E> type) {
		return new class_2754<>(name, List.of(type.getEnumConstants()));
	}
	@Override public Collection<E> method_11898() { return values; }
}
