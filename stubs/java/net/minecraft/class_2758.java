// Stand-in for Minecraft 1.21.1's IntProperty (class_2758): a property over the integers min..max.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

public class class_2758 extends class_2769<Integer> {
	private final List<Integer> values;
	protected class_2758(String name, int min, int max) {
		super(name);
		values = IntStream.rangeClosed(min, max).boxed().toList();
	}
	public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }
	@Override public Collection<Integer> method_11898() { return values; }
}
