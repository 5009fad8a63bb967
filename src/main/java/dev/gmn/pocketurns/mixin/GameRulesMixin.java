package dev.gmn.pocketurns.mixin;

import net.minecraft.class_1928;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Leaves the mod's rules with old value types out of the tag the game rules are written to.
 */
@Mixin(class_1928.class)
public abstract class GameRulesMixin {
    /**
     * At RETURN the tag is complete, so these keys are removed after the rules wrote them; any
     * further rule to leave out must be listed here.
     */
    @Inject(method = "method_8358", at = @At("RETURN"))
    private void gmn$omitRulesWithOldValueTypes(CallbackInfoReturnable<class_2487> cir) {
        class_2487 tag = cir.getReturnValue();
        tag.method_10551("pocket_urns:pickup");
        tag.method_10551("pocket_urns:entry");
        tag.method_10551("pocket_urns:keep_drops");
        tag.method_10551("pocket_urns:load_limit");
    }
}
