/*
 * Exposes the static method_27879 of class_5272 through Mixin, taking an item, a name and a
 * property.
 */
package dev.gmn.pocketurns.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.class_6395;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_5272.class)
public interface ItemPropertiesInvoker {
	@Invoker("method_27879")
	static void gmn$register(class_1792 item, class_2960 name, class_6395 property) {
		// Mixin replaces this body with the target call when the mixin is applied.
		throw new AssertionError();
	}
}
