// Stand-in for DataFixerUpper's Codec: only what the mod uses, over plain Java values (String, Integer).
package com.mojang.serialization;

import java.util.function.Function;

/**
 * parse and encode take no DynamicOps here, unlike DataFixerUpper's Codec, whose versions take
 * one.
 */
public interface Codec<A> {
	DataResult<A> parse(Object input);
	Object encode(A value);

	Codec<String> STRING = of(String.class, Function.identity());
	Codec<Integer> INT = of(Number.class, Number::intValue);

	private static <P, A> Codec<A> of(Class<P> type, Function<P, A> read) {
		return new Codec<>() {
			@Override public DataResult<A> parse(Object input) {
				return type.isInstance(input) ? DataResult.success(read.apply(type.cast(input))) : DataResult.error(() -> "Not a " + type.getSimpleName() + ": " + input);
			}

			@Override public Object encode(A value) { return value; }
		};
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
		Codec<A> base = this;
		return new Codec<>() {
			@Override public DataResult<S> parse(Object input) { return base.parse(input).flatMap(to); }
			@Override public Object encode(S value) { return base.encode(from.apply(value)); }
		};
	}
}
