package dev.gmn.pocketurns;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/** Fills the cell above a tall urn, where the urn's shape reaches. */
final class UrnTopBlock extends class_2248 {
    UrnTopBlock(class_4970.class_2251 properties) {
        super(properties);
    }
}
