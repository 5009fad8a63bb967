// Stand-in for Minecraft 1.21.1's SoundEvents (class_3417): the vanilla sounds the mod plays (ids chosen from each use).
package net.minecraft;

public final class class_3417 {
    /** Played when a player starts charging an urn. */
    public static final class_3414 field_23116 = of("block.respawn_anchor.charge");
    /** A wrong slip, or an entry refused. */
    public static final class_3414 field_46650 = of("block.crafter.fail");
    /** An urn upgraded. */
    public static final class_3414 field_46649 = of("block.crafter.craft");
    /** An urn dyed. */
    public static final class_3414 field_28391 = of("item.dye.use");
    /** An urn washed back to natural with a water bucket. */
    public static final class_3414 field_14834 = of("item.bucket.empty");
    /** An urn picked up. */
    public static final class_3414 field_42581 = of("block.decorated_pot.insert");
    /** A player moved into or out of a room. */
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    /** Boarding the beam (client). */
    public static final class_3414 field_14703 = of("block.beacon.activate");
    /** First looping beam sound (client). */
    public static final class_3414 field_15045 = of("block.beacon.ambient");
    /** Second looping beam sound (client). */
    public static final class_3414 field_14572 = of("item.elytra.flying");

    private class_3417() {}

    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60656(path));
    }
}
