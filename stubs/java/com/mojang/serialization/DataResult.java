// Stand-in for DataFixerUpper's DataResult: a success holding a value or an error holding a message.
package com.mojang.serialization;

import java.util.function.*;

public record DataResult<R>(R value, Supplier<String> error) {
	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

	@SuppressWarnings("unchecked")
	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> f) { return (DataResult<T>) (error == null ? f.apply(value) : this); }
}
