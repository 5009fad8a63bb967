// Stand-in for Minecraft 1.21.1's StringIdentifiable (class_3542): only what is used.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.function.Supplier;

public interface class_3542 {
    /** asString. */
    String method_15434();

    /** createCodec: an enum codec over the constants' method_15434 names. */
    static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
        E[] constants = values.get();
        return Codec.STRING.comapFlatMap(name -> {
            for (E e : constants) {
                if (e.method_15434().equals(name)) return DataResult.success(e);
            }
            return DataResult.error(() -> "Unknown element name: " + name);
        }, class_3542::method_15434);
    }
}
