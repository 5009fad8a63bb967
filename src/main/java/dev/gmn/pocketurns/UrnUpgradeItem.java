package dev.gmn.pocketurns;

import net.minecraft.class_1792;

/** A slip that raises an urn of tier fromTier by one. */
final class UrnUpgradeItem extends class_1792 {
    private final int fromTier;

    UrnUpgradeItem(int fromTier, class_1792.class_1793 properties) {
        super(properties);
        this.fromTier = fromTier;
    }

    int fromTier() {
        return fromTier;
    }
}
