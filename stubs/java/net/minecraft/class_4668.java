// Stand-in for Minecraft 1.21.1's RenderPhase (class_4668) with ShaderProgram (class_5942), TextureBase (class_5939), Textures (class_5940).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public abstract class class_4668 {
    protected final String name;

    protected class_4668(String name) { this.name = name; }

    @Override public String toString() { return name; }

    public static class class_5942 extends class_4668 {
        private final Supplier<class_5944> supplier;

        /** No program. */
        public class_5942() { this(null); }

        public class_5942(Supplier<class_5944> supplier) {
            super("shader");
            this.supplier = supplier;
        }

        /** Host: the program the supplier gives now (null when none). */
        public class_5944 program() { return supplier == null ? null : supplier.get(); }
    }

    public static class class_5939 extends class_4668 {
        protected class_5939(String name) { super(name); }

        /** Host: the bound textures in sampler order. */
        public List<class_5940.Entry> textures() { return List.of(); }
    }

    public static class class_5940 extends class_5939 {
        public record Entry(class_2960 id, boolean blur, boolean mipmap) {}

        private final List<Entry> textures;

        class_5940(List<Entry> textures) {
            super("multi_texture");
            this.textures = List.copyOf(textures);
        }

        @Override public List<Entry> textures() { return textures; }

        /** create. */
        public static class_5941 method_34560() { return new class_5941(); }

        public static final class class_5941 {
            private final List<Entry> textures = new ArrayList<>();

            /** add. */
            public class_5941 method_34563(class_2960 id, boolean blur, boolean mipmap) {
                textures.add(new Entry(id, blur, mipmap));
                return this;
            }

            /** build. */
            public class_5940 method_34562() { return new class_5940(textures); }
        }
    }
}
