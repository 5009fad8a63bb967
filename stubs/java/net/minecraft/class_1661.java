// Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): 36 main slots (0-8 the hotbar), 4 armor slots, the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
	static final int MAIN = 36, OFF_HAND = 40;
	private class_1799[] slots = new class_1799[41];
	private class_1657 player;
	public int field_7545;

	public class_1661(class_1657 player) { this.player = player; Arrays.fill(slots, class_1799.field_8037); }

	public static int method_7368() { return 9; }
	public int method_5439() { return slots.length; }
	public class_1799 method_5438(int slot) { return slot >= 0 && slot < slots.length ? slots[slot] : class_1799.field_8037; }
	public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }
	public class_1799 method_5441(int slot) {
		class_1799 stack = method_5438(slot);
		if (stack.method_7960()) return class_1799.field_8037;
		slots[slot] = class_1799.field_8037;
		return stack;
	}
	public int method_7376() {
		for (int i = 0; i < MAIN; i++) if (slots[i].method_7960()) return i;
		return -1;
	}
	public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < method_7368() ? slots[field_7545] : class_1799.field_8037; }

	// Same stacks with room (main hand, off hand, main slots), then an empty main slot; creative: a stack that fits nowhere is used up.
	public boolean method_7394(class_1799 stack) {
		if (stack.method_7960()) return false;
		int before;
		do {
			before = stack.method_7947();
			stack.method_7939(addStack(stack));
		} while (!stack.method_7960() && stack.method_7947() < before);
		if (stack.method_7947() == before && player.method_56992()) {
			stack.method_7939(0);
			return true;
		}
		return stack.method_7947() < before;
	}

	private int addStack(class_1799 stack) {
		int slot = hasRoomFor(method_7391(), stack) ? field_7545 : hasRoomFor(slots[OFF_HAND], stack) ? OFF_HAND : -1;
		for (int i = 0; i < MAIN && slot < 0; i++) if (hasRoomFor(slots[i], stack)) slot = i;
		for (int i = 0; i < MAIN && slot < 0; i++) if (slots[i].method_7960()) slot = i;
		if (slot < 0) return stack.method_7947();
		class_1799 target = slots[slot];
		if (target.method_7960()) {
			target = stack.method_7972();
			target.method_7939(0);
			slots[slot] = target;
		}
		int moved = Math.min(stack.method_7947(), stack.method_7914() - target.method_7947());
		target.method_7939(target.method_7947() + moved);
		return stack.method_7947() - moved;
	}

	private static boolean hasRoomFor(class_1799 existing, class_1799 stack) {
		return !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7947() < existing.method_7914();
	}

	public void dropAll() {
		for (int i = 0; i < slots.length; i++)
			if (!slots[i].method_7960()) {
				// Stacks are only recorded in the world's droppedItems list; Minecraft drops them
				// into the world as item entities.
				player.method_37908().droppedItems().add(slots[i]);
				slots[i] = class_1799.field_8037;
			}
	}

	public void copyFrom(class_1661 other) {
		System.arraycopy(other.slots, 0, slots, 0, slots.length);
		field_7545 = other.field_7545;
	}

	public void updateItems() {
		for (int i = 0; i < slots.length; i++) {
			int slot = i < MAIN ? i : i < OFF_HAND ? i - MAIN : 0;
			if (!slots[i].method_7960()) slots[i].method_7917(player.method_37908(), player, slot, slot == field_7545);
		}
	}
}
