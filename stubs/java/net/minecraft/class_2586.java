// Stand-in for Minecraft 1.21.1's BlockEntity (class_2586): data kept at a block position, saved to and loaded from NBT.
package net.minecraft;

public abstract class class_2586 {
	private final class_2591<?> type;
	protected class_1937 field_11863;
	protected final class_2338 field_11867;
	private class_2680 cachedState;
	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		field_11867 = pos.method_10062();
		cachedState = state;
	}
	public class_2591<?> method_11017() { return type; }
	public class_1937 method_10997() { return field_11863; }
	public void method_31662(class_1937 world) { field_11863 = world; }
	public class_2338 method_11016() { return field_11867; }
	/**
	 * With a world set, this re-reads the world's state; the game's getCachedState returns the
	 * stored field.
	 */
	public class_2680 method_11010() { return field_11863 == null ? cachedState : (cachedState = field_11863.method_8320(field_11867)); }
	public void setCachedState(class_2680 state) { cachedState = state; }
	public void method_5431() { if (field_11863 != null) field_11863.method_8497(field_11867.method_10263() >> 4, field_11867.method_10260() >> 4).method_12008(true); }
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}
	public final class_2487 method_38244(class_7225.class_7874 registries) {
		class_2487 nbt = new class_2487();
		method_11007(nbt, registries);
		return nbt;
	}
	public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }
	public class_2596<class_2602> method_38235() { return null; }
	public class_2487 createNbtWithId(class_7225.class_7874 registries) {
		class_2487 nbt = method_38244(registries);
		nbt.method_10582("id", class_7923.field_41181.getId(type).toString());
		nbt.method_10569("x", field_11867.method_10263());
		nbt.method_10569("y", field_11867.method_10264());
		nbt.method_10569("z", field_11867.method_10260());
		return nbt;
	}
	public static class_2586 createFromNbt(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 registries) {
		class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
		class_2591<?> type = id == null ? null : class_7923.field_41181.get(id);
		if (type == null) return null;
		// Load failures propagate here; the game catches them, logs them and returns null.
		class_2586 blockEntity = type.method_11032(pos, state);
		blockEntity.method_11014(nbt, registries);
		return blockEntity;
	}
}
