// Stand-in for Minecraft 1.21.1's ItemGroup (class_1761) with Row, Builder, Entries, DisplayContext and EntryCollector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_7915 row;
    private final int column;
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;

    class_1761(class_7915 row, int column, class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.row = row;
        this.column = column;
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    /** create(row, column): a builder. */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913(row, column);
    }

    /** getDisplayName. */
    public class_2561 method_7737() { return displayName; }

    /** getIcon. */
    public class_1799 method_7747() { return iconSupplier.get(); }

    /** Host helper: runs the entry collector and returns the stacks it added, in order. */
    public List<class_1799> collectEntries(class_8128 context) {
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(context, stacks::add);
        return stacks;
    }

    public enum class_7915 {
        field_41049
    }

    public static class class_7913 {
        private final class_7915 row;
        private final int column;
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> {};

        public class_7913(class_7915 row, int column) {
            this.row = row;
            this.column = column;
        }

        /** displayName. */
        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }

        /** icon. */
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) { this.iconSupplier = iconSupplier; return this; }

        /** entries. */
        public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }

        /** build. */
        public class_1761 method_47324() {
            return new class_1761(row, column, displayName, iconSupplier, entryCollector);
        }
    }

    /** Entries: where an entry collector adds stacks. */
    @FunctionalInterface
    public interface class_7704 {
        /** add(stack). */
        void method_45420(class_1799 stack);

        /** add(item): one of that item. */
        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }

    /** DisplayContext: whether operator items show, and the registries. */
    public record class_8128(boolean hasPermissions, class_7225.class_7874 lookup) {}

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }
}
