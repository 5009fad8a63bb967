// Stand-in for Minecraft 1.21.1's BlockEntityType (class_2591): a block entity factory and the blocks it serves.
package net.minecraft;

import java.util.Set;
import java.util.function.BiFunction;

public final class class_2591<T extends class_2586> {
    private final BiFunction<class_2338, class_2680, ? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(BiFunction<class_2338, class_2680, ? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = Set.copyOf(blocks);
    }

    /** instantiate: a new block entity at pos. */
    public T method_11032(class_2338 pos, class_2680 state) { return factory.apply(pos, state); }

    /** supports: whether the state's block is one of this type's blocks. */
    public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }

    @Override public String toString() { return "BlockEntityType{" + class_7923.field_41181.getId(this) + "}"; }
}
