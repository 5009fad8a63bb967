package dev.gmn.pocketurns;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

/** The urn's item; UrnBlock reads the urn's id, tier and color from the stack when it is placed. */
final class UrnBlockItem extends class_1747 {
    UrnBlockItem(class_2248 block, class_1792.class_1793 properties) {
        super(block, properties);
    }
}
