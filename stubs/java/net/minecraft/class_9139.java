// Stand-in for Minecraft 1.21.1's PacketCodec (class_9139): encodes values into and decodes them from a buffer.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);
	void encode(B buf, V value);

	default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		class_9139<B, V> base = this;
		return new class_9139<>() {
			@Override public O decode(B buf) { return to.apply(base.decode(buf)); }
			@Override public void encode(B buf, O value) { base.encode(buf, from.apply(value)); }
		};
	}
}
