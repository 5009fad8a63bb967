/*
 * A plain block whose only block-state property is an UrnColor, starting as NATURAL.
 */
package dev.gmn.pocketurns;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

class PocketShellBlock extends class_2248 {
    static final class_2754<UrnColor> COLOR = class_2754.method_11850("color", UrnColor.class);

    PocketShellBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664().method_11657(COLOR, UrnColor.NATURAL));
    }

    /**
     * Registering COLOR here lets the constructor set its default.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(COLOR);
    }
}
