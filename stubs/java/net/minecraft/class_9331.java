// Stand-in for Minecraft 1.21.1's ComponentType (class_9331) with its Builder (class_9332).
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_9331<T> {
    /** The persistent codec, or null for a transient component. */
    Codec<T> codec();

    /** The network codec. */
    class_9139<? super class_9129, T> packetCodec();

    /** builder. */
    static <T> class_9332<T> method_57873() { return new class_9332<>(); }

    final class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> packetCodec;

        /** codec. */
        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /** packetCodec. */
        public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        /** build. */
        public class_9331<T> method_57880() {
            Codec<T> c = codec;
            class_9139<? super class_9129, T> p = packetCodec;
            return new class_9331<>() {
                @Override public Codec<T> codec() { return c; }

                @Override public class_9139<? super class_9129, T> packetCodec() { return p; }

                @Override public String toString() { return String.valueOf(class_7923.field_49658.getId(this)); }
            };
        }
    }
}
