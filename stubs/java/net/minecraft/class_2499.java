// Stand-in for Minecraft 1.21.1's NbtList (class_2499): a list of tags of one type.
package net.minecraft;

import java.util.*;

/**
 * Set and remove fall to AbstractList and throw UnsupportedOperationException here; the game's
 * NbtList supports both.
 */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> items = new ArrayList<>();
	private byte type;

	public int method_10601() { return items.isEmpty() ? 0 : type; }
	public class_2487 method_10602(int i) { return i >= 0 && i < items.size() && items.get(i) instanceof class_2487 c ? c : new class_2487(); }
	@Override public class_2520 get(int i) { return items.get(i); }
	@Override public int size() { return items.size(); }

	@Override public void add(int i, class_2520 tag) {
		if (!items.isEmpty() && tag.method_10711() != type) throw new UnsupportedOperationException("Trying to add tag of type " + tag.method_10711() + " to list of " + type);
		type = tag.method_10711();
		items.add(i, tag);
	}

	@Override public byte method_10711() { return 9; }

	@Override public class_2499 method_10707() {
		class_2499 copy = new class_2499();
		for (class_2520 tag : items) copy.add(tag.method_10707());
		return copy;
	}
}
