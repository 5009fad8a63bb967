// Stand-in for Minecraft 1.21.1's NbtList (class_2499): a list of tags of one type.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();
    private byte type;

    /** getHeldType: 0 while empty. */
    public int method_10601() { return items.isEmpty() ? 0 : type; }

    /** getCompound(index): the compound there, or a new one. */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override public class_2520 get(int index) { return items.get(index); }

    @Override public int size() { return items.size(); }

    @Override public class_2520 set(int index, class_2520 tag) {
        check(tag, items.size() == 1);
        return items.set(index, tag);
    }

    @Override public void add(int index, class_2520 tag) {
        check(tag, items.isEmpty());
        items.add(index, tag);
    }

    @Override public class_2520 remove(int index) { return items.remove(index); }

    private void check(class_2520 tag, boolean mayChangeType) {
        if (tag.method_10711() == 0) throw new UnsupportedOperationException("Cannot add an end tag to a list");
        if (!mayChangeType && tag.method_10711() != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.method_10711() + " to list of " + type);
        }
        type = tag.method_10711();
    }

    @Override public byte method_10711() { return 9; }

    @Override public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 tag : items) copy.add(tag.method_10707());
        return copy;
    }

    @Override public String method_10714() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) b.append(i == 0 ? "" : ",").append(items.get(i).method_10714());
        return b.append(']').toString();
    }

    @Override public String toString() { return method_10714(); }
}
