// Stand-in for Minecraft 1.21.1's BlockEntity (class_2586): data kept at a block position, saved to and loaded from NBT.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
        if (type != null && !type.method_20526(state)) {
            throw new IllegalStateException("Invalid block entity " + type + " state at " + pos + ", got " + state);
        }
    }

    public class_2591<?> method_11017() { return type; }

    public class_1937 method_10997() { return field_11863; }

    /** setWorld. */
    public void method_31662(class_1937 world) { this.field_11863 = world; }

    public class_2338 method_11016() { return field_11867; }

    /** getCachedState: the world's current state at this position when in a world, else the state it was made with. */
    public class_2680 method_11010() {
        if (field_11863 != null) cachedState = field_11863.method_8320(field_11867);
        return cachedState;
    }

    /** setCachedState: the world keeps this in step when the state at this position changes. */
    public void setCachedState(class_2680 state) { this.cachedState = state; }

    /** markDirty: the chunk holding this block entity needs saving. */
    public void method_5431() {
        if (field_11863 != null) {
            field_11863.method_8497(field_11867.method_10263() >> 4, field_11867.method_10260() >> 4).method_12008(true);
        }
    }

    /** writeNbt: subclasses add their data. */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}

    /** readNbt: subclasses read their data. */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}

    /** createNbt: the block entity's data. */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    /** toInitialChunkDataNbt: what a client gets with the chunk; nothing by default. */
    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }

    /** toUpdatePacket: none by default. */
    public class_2596<class_2602> method_38235() { return null; }

    /** Host helper (createNbtWithIdentifyingData): the data plus "id" (type) and x, y, z. */
    public class_2487 createNbtWithId(class_7225.class_7874 registries) {
        class_2487 nbt = method_38244(registries);
        class_2960 id = class_7923.field_41181.getId(type);
        if (id == null) throw new IllegalStateException(getClass() + " is missing a mapping! This is a bug!");
        nbt.method_10582("id", id.toString());
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }

    /** Host helper (createFromNbt): the block entity of the tag's "id" type with its data read, or null for an unknown id. */
    public static class_2586 createFromNbt(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 registries) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        class_2591<?> type = id == null ? null : class_7923.field_41181.get(id);
        if (type == null) return null;
        class_2586 blockEntity = type.method_11032(pos, state);
        blockEntity.method_11014(nbt, registries);
        return blockEntity;
    }
}
