// Stand-in for Minecraft 1.21.1's GameRules (class_1928): one rule per registered key, saved as name -> string.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.server.MinecraftServer;

public class class_1928 {
    private static final Map<class_4313<?>, class_4314<?>> RULE_TYPES = new LinkedHashMap<>();

    public static final class_4313<class_4310> field_19389 =
            register("keepInventory", class_5198.field_24094, class_4310.create(false));
    public static final class_4313<class_4312> field_28357 =
            register("playersSleepingPercentage", class_5198.field_24094, class_4312.create(100));

    private final Map<class_4313<?>, class_4315<?>> rules = new LinkedHashMap<>();

    public class_1928() {
        RULE_TYPES.forEach((key, type) -> rules.put(key, type.createRule()));
    }

    /** Registers a key for every game rules object made from now on; names are unique. */
    public static <T extends class_4315<T>> class_4313<T> register(String name, class_5198 category, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name, category);
        if (RULE_TYPES.putIfAbsent(key, type) != null) {
            throw new IllegalStateException("Duplicate game rule registration for " + name);
        }
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        class_4315<?> rule = rules.get(key);
        if (rule == null) {
            // A key registered after this object was made still gets its rule.
            rule = RULE_TYPES.get(key).createRule();
            rules.put(key, rule);
        }
        return (T) rule;
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).method_20753();
    }

    public int method_8356(class_4313<class_4312> key) {
        return method_20746(key).method_20763();
    }

    public class_2487 method_8358() {
        class_2487 nbt = new class_2487();
        RULE_TYPES.keySet().forEach(key -> nbt.method_10582(key.getName(), method_20746((class_4313) key).serialize()));
        return nbt;
    }

    /** Reads back what method_8358 wrote; names with no value in the tag keep their current value. */
    public void load(class_2487 nbt) {
        RULE_TYPES.keySet().forEach(key -> {
            if (nbt.method_10545(key.getName())) {
                method_20746((class_4313) key).deserialize(nbt.method_10558(key.getName()));
            }
        });
    }

    public enum class_5198 {
        field_24094,
        field_24097,
        field_24098
    }

    public static final class class_4313<T extends class_4315<T>> {
        private final String name;
        private final class_5198 category;

        public class_4313(String name, class_5198 category) {
            this.name = name;
            this.category = category;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof class_4313<?> key && key.name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class class_4314<T extends class_4315<T>> {
        private final Function<class_4314<T>, T> ruleFactory;
        final BiConsumer<MinecraftServer, T> changeCallback;

        public class_4314(Function<class_4314<T>, T> ruleFactory, BiConsumer<MinecraftServer, T> changeCallback) {
            this.ruleFactory = ruleFactory;
            this.changeCallback = changeCallback;
        }

        public T createRule() {
            return ruleFactory.apply(this);
        }
    }

    public abstract static class class_4315<T extends class_4315<T>> {
        protected final class_4314<T> type;

        public class_4315(class_4314<T> type) {
            this.type = type;
        }

        @SuppressWarnings("unchecked")
        protected void changed(MinecraftServer server) {
            if (server != null) {
                type.changeCallback.accept(server, (T) this);
            }
        }

        public abstract String serialize();

        protected abstract void deserialize(String value);

        @Override
        public String toString() {
            return serialize();
        }
    }

    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        public class_4310(class_4314<class_4310> type, boolean initialValue) {
            super(type);
            this.value = initialValue;
        }

        static class_4314<class_4310> create(boolean initialValue) {
            return new class_4314<>(type -> new class_4310(type, initialValue), (server, rule) -> {});
        }

        public boolean method_20753() {
            return value;
        }

        public void method_20758(boolean value, MinecraftServer server) {
            this.value = value;
            changed(server);
        }

        @Override
        public String serialize() {
            return Boolean.toString(value);
        }

        @Override
        protected void deserialize(String value) {
            this.value = Boolean.parseBoolean(value);
        }
    }

    public static class class_4312 extends class_4315<class_4312> {
        private final int min;
        private final int max;
        private int value;

        public class_4312(class_4314<class_4312> type, int initialValue, int min, int max) {
            super(type);
            this.min = min;
            this.max = max;
            this.value = Math.clamp(initialValue, min, max);
        }

        static class_4314<class_4312> create(int initialValue) {
            return new class_4314<>(type -> new class_4312(type, initialValue, Integer.MIN_VALUE, Integer.MAX_VALUE),
                    (server, rule) -> {});
        }

        public int method_20763() {
            return value;
        }

        public void method_35236(int value, MinecraftServer server) {
            this.value = Math.clamp(value, min, max);
            changed(server);
        }

        @Override
        public String serialize() {
            return Integer.toString(value);
        }

        @Override
        protected void deserialize(String value) {
            try {
                this.value = Math.clamp(Integer.parseInt(value), min, max);
            } catch (NumberFormatException e) {
                // An unreadable saved value leaves the rule as it is.
            }
        }
    }
}
