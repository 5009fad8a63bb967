// Stand-in for DataFixerUpper's DataResult: a success holding a value or an error holding a message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R value) { return new Success<>(value); }

    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }

    Optional<R> result();

    Optional<Error<R>> error();

    default boolean isSuccess() { return this instanceof Success; }

    default boolean isError() { return this instanceof Error; }

    default R getOrThrow() {
        if (this instanceof Error<R> e) throw new IllegalStateException(e.message());
        return result().orElseThrow();
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        return this instanceof Success<R> s ? success(f.apply(s.value())) : (DataResult<T>) this;
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> f) {
        return this instanceof Success<R> s ? (DataResult<T>) f.apply(s.value()) : (DataResult<T>) this;
    }

    record Success<R>(R value) implements DataResult<R> {
        @Override public Optional<R> result() { return Optional.of(value); }

        @Override public Optional<Error<R>> error() { return Optional.empty(); }
    }

    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() { return messageSupplier.get(); }

        @Override public Optional<R> result() { return Optional.empty(); }

        @Override public Optional<Error<R>> error() { return Optional.of(this); }

        @Override public String toString() { return "DataResult.Error['" + message() + "']"; }
    }
}
