// Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): 36 main slots (0-8 the hotbar), 4 armor slots, the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;
    public static final int OFF_HAND_SLOT = 40;

    private final class_1799[] slots = new class_1799[41];
    private final class_1657 player;
    /** selectedSlot: the hotbar slot in the main hand. */
    public int field_7545;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(slots, class_1799.field_8037);
    }

    /** getHotbarSize. */
    public static int method_7368() {
        return 9;
    }

    @Override
    public int method_5439() {
        return slots.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < slots.length ? slots[slot] : class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        slots[slot] = class_1799.field_8037;
        return stack;
    }

    /** getMainHandStack. */
    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < method_7368() ? slots[field_7545] : class_1799.field_8037;
    }

    /**
     * insertStack: fills stacks of the same item and components that have room (main hand, off hand, then the
     * main slots), then the first empty main slot, taking the count out of the given stack. True when some of it
     * went in; a creative player's stack that fits nowhere is used up and counts as taken.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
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

    /** Puts as much of the stack as fits into one slot; returns the count left over. */
    private int addStack(class_1799 stack) {
        int slot = slotWithRoomFor(stack);
        if (slot < 0) {
            slot = emptyMainSlot();
        }
        if (slot < 0) {
            return stack.method_7947();
        }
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

    private int slotWithRoomFor(class_1799 stack) {
        if (hasRoomFor(method_7391(), stack)) {
            return field_7545;
        }
        if (hasRoomFor(slots[OFF_HAND_SLOT], stack)) {
            return OFF_HAND_SLOT;
        }
        for (int i = 0; i < MAIN_SIZE; i++) {
            if (hasRoomFor(slots[i], stack)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean hasRoomFor(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.method_31577(existing, stack)
                && existing.method_7947() < existing.method_7914();
    }

    private int emptyMainSlot() {
        for (int i = 0; i < MAIN_SIZE; i++) {
            if (slots[i].method_7960()) {
                return i;
            }
        }
        return -1;
    }

    /** Every stack goes into the world as a dropped item, leaving its slot empty (the game's dropAll). */
    public void dropAll() {
        for (int i = 0; i < slots.length; i++) {
            if (!slots[i].method_7960()) {
                player.method_37908().droppedItems().add(slots[i]);
                slots[i] = class_1799.field_8037;
            }
        }
    }

    /** Takes over another inventory's stacks and selected slot (the game's clone). */
    public void copyFrom(class_1661 other) {
        System.arraycopy(other.slots, 0, slots, 0, slots.length);
        field_7545 = other.field_7545;
    }

    /**
     * Each stack's inventoryTick (the game's updateItems): the slot number counts within its section (main 0-35,
     * armor 0-3, off hand 0), and selected compares that number with the selected slot, as in the game.
     */
    public void updateItems() {
        for (int i = 0; i < slots.length; i++) {
            int slot = i < MAIN_SIZE ? i : i < OFF_HAND_SLOT ? i - MAIN_SIZE : 0;
            class_1799 stack = slots[i];
            if (!stack.method_7960()) {
                stack.method_7917(player.method_37908(), player, slot, slot == field_7545);
            }
        }
    }
}
