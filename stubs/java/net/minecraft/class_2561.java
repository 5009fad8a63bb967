// Stand-in for Minecraft 1.21.1's Text (class_2561): translatable and literal texts, read back by getString().
package net.minecraft;

public interface class_2561 {
    /** translatable(key). */
    static class_5250 method_43471(String key) { return new class_5250(key, new Object[0], false); }

    /** translatable(key, args). */
    static class_5250 method_43469(String key, Object... args) { return new class_5250(key, args.clone(), false); }

    /** empty: a literal with no text. */
    static class_5250 method_43473() { return new class_5250("", new Object[0], true); }

    /** literal(text). */
    static class_5250 method_43470(String text) { return new class_5250(text, new Object[0], true); }

    /** The key with its args, e.g. "message.x[2, item.y]"; a literal gives its text. */
    String getString();
}
