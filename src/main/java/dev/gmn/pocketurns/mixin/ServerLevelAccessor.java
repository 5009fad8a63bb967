/*
 * Reads field_28859 of class_3218 through a Mixin accessor, returning the class_5838 it holds.
 */
package dev.gmn.pocketurns.mixin;

import net.minecraft.class_3218;
import net.minecraft.class_5838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3218.class)
public interface ServerLevelAccessor {
	@Accessor("field_28859")
	class_5838 gmn$sleepStatus();
}
