// Stand-in for Minecraft 1.21.1's MutableText (class_5250): a translation key and its args, equal by both.
package net.minecraft;

import java.util.*;

public final class class_5250 implements class_2561 {
	private final String key;
	private final Object[] args;

	class_5250(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	/**
	 * The formatting is dropped here; the real text gains it in its style.
	 */
	public class_5250 method_27692(class_124 format) { return this; }

	@Override public String getString() {
		if (args.length == 0) return key;
		StringJoiner b = new StringJoiner(", ", key + "[", "]");
		for (Object a : args) b.add(a instanceof class_2561 t ? t.getString() : String.valueOf(a));
		return b.toString();
	}

	@Override public boolean equals(Object o) { return o instanceof class_5250 t && key.equals(t.key) && Arrays.equals(args, t.args); }
	@Override public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(args); }
}
