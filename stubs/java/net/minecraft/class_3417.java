// Stand-in for Minecraft 1.21.1's SoundEvents (class_3417): the vanilla sounds the mod plays (ids chosen from each use).
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_23116 = of("block.respawn_anchor.charge"), field_46650 = of("block.crafter.fail"),
			field_46649 = of("block.crafter.craft"), field_28391 = of("item.dye.use"), field_14834 = of("item.bucket.empty"),
			field_42581 = of("block.decorated_pot.insert"), field_14879 = of("entity.enderman.teleport"),
			field_14703 = of("block.beacon.activate"), field_15045 = of("block.beacon.ambient"), field_14572 = of("item.elytra.flying");
	private static class_3414 of(String path) { return class_3414.method_47908(class_2960.method_60656(path)); }
}
