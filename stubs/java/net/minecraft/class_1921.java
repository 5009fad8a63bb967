// Stand-in for Minecraft 1.21.1's RenderLayer (class_1921) with MultiPhase (class_4687), MultiPhaseParameters (class_4688): no GL, just the values.
package net.minecraft;

public abstract class class_1921 extends class_4668 {
    private static class_1921 endPortal;

    private final class_293 format;
    private final class_293.class_5596 drawMode;
    private final int expectedBufferSize;

    class_1921(String name, class_293 format, class_293.class_5596 drawMode, int expectedBufferSize) {
        super(name);
        this.format = format;
        this.drawMode = drawMode;
        this.expectedBufferSize = expectedBufferSize;
    }

    /** of: reached by the mod only through its RenderTypeInvoker mixin. */
    private static class_4687 method_24048(String name, class_293 format, class_293.class_5596 drawMode,
            int expectedBufferSize, class_4688 parameters) {
        return new class_4687(name, format, drawMode, expectedBufferSize, parameters);
    }

    /** getEndPortal: the vanilla end portal layer (no shader program in the stand-in). */
    public static class_1921 getEndPortal() {
        if (endPortal == null) {
            endPortal = method_24048("end_portal", class_290.field_1592, class_293.class_5596.field_27382, 1536,
                    class_4688.method_23598().method_34578(new class_4668.class_5942())
                            .method_34577(class_4668.class_5940.method_34560()
                                    .method_34563(class_840.field_4406, false, false)
                                    .method_34563(class_840.field_4407, false, false).method_34562())
                            .method_23617(false));
        }
        return endPortal;
    }

    public String name() { return name; }

    public class_293 format() { return format; }

    public class_293.class_5596 drawMode() { return drawMode; }

    public int expectedBufferSize() { return expectedBufferSize; }

    public static final class class_4687 extends class_1921 {
        private final class_4688 parameters;

        class_4687(String name, class_293 format, class_293.class_5596 drawMode, int expectedBufferSize,
                class_4688 parameters) {
            super(name, format, drawMode, expectedBufferSize);
            this.parameters = parameters;
        }

        /** Host: the phases this layer was built with. */
        public class_4688 parameters() { return parameters; }
    }

    public static final class class_4688 {
        private final class_4668.class_5942 program;
        private final class_4668.class_5939 texture;
        private final boolean affectsOutline;

        private class_4688(class_4668.class_5942 program, class_4668.class_5939 texture, boolean affectsOutline) {
            this.program = program;
            this.texture = texture;
            this.affectsOutline = affectsOutline;
        }

        /** builder. */
        public static class_4689 method_23598() { return new class_4689(); }

        public class_4668.class_5942 program() { return program; }

        public class_4668.class_5939 texture() { return texture; }

        public boolean affectsOutline() { return affectsOutline; }

        public static final class class_4689 {
            private class_4668.class_5942 program = new class_4668.class_5942();
            private class_4668.class_5939 texture = new class_4668.class_5939("no_texture");

            private class_4689() {}

            /** program. */
            public class_4689 method_34578(class_4668.class_5942 program) {
                this.program = program;
                return this;
            }

            /** texture. */
            public class_4689 method_34577(class_4668.class_5939 texture) {
                this.texture = texture;
                return this;
            }

            /** build(affectsOutline). */
            public class_4688 method_23617(boolean affectsOutline) {
                return new class_4688(program, texture, affectsOutline);
            }
        }
    }
}
