// Stand-in for Minecraft 1.21.1's MutableText (class_5250): a key (or literal), args and formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class class_5250 implements class_2561 {
    private final String key;
    private final Object[] args;
    private final boolean literal;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String key, Object[] args, boolean literal) {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    /** formatted: adds the formatting and returns this text. */
    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    /** The translation key (or the literal text). */
    public String key() { return key; }

    public Object[] args() { return args.clone(); }

    public boolean isLiteral() { return literal; }

    public List<class_124> formatting() { return List.copyOf(formatting); }

    @Override public String getString() {
        if (args.length == 0) return key;
        StringBuilder b = new StringBuilder(key).append('[');
        for (int i = 0; i < args.length; i++) {
            b.append(i == 0 ? "" : ", ").append(args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]));
        }
        return b.append(']').toString();
    }

    /** Equal by key (or literal text) and args. */
    @Override public boolean equals(Object o) {
        return o instanceof class_5250 t && literal == t.literal && key.equals(t.key) && Arrays.equals(args, t.args);
    }

    @Override public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(args); }

    @Override public String toString() { return getString(); }
}
