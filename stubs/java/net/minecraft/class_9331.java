// Stand-in for Minecraft 1.21.1's ComponentType (class_9331) with its Builder (class_9332).
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_9331<T> {
	static <T> class_9332<T> method_57873() { return new class_9332<>(); }

	/** The host never saves or sends components, so the codecs are not kept. */
	final class class_9332<T> {
		public class_9332<T> method_57881(Codec<T> codec) { return this; }
		public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) { return this; }
		public class_9331<T> method_57880() { return new class_9331<>() {}; }
	}
}
