package dev.gmn.pocketurns.mixin;

import dev.gmn.pocketurns.SharedSleep;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes the pocket dimensions share sleeping with the overworld (see {@link SharedSleep}).
 *
 * <p>In a world that shares sleep, {@code method_8448} is replaced by {@link SharedSleep#update}. The overworld checks the shared pool's
 * sleepers when deciding whether the night is skipped, and after it wakes its own sleepers in {@code method_23660}, the pockets' sleepers
 * are woken too.
 */
@Mixin(class_3218.class)
public abstract class ServerLevelMixin {
    @Inject(method = "method_8448", at = @At("HEAD"), cancellable = true)
    private void gmn$shareSleepPool(CallbackInfo ci) {
        class_3218 self = (class_3218) (Object) this;
        // Levels that do not share sleep keep the unmodified method_8448.
        if (!SharedSleep.shares(self)) return;

        // Cancelling at HEAD stops the original body, so SharedSleep.update is the only sleep
        // update for this level.
        ci.cancel();
        SharedSleep.update(self.method_8503());
    }

    /**
     * Index 1 is the List argument of method_33813. Only the overworld swaps in the shared pool;
     * every other level passes its own players through.
     */
    @ModifyArg(method = "method_18765", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5838;method_33813(ILjava/util/List;)Z"), index = 1)
    private List<class_3222> gmn$deepSleepersInPool(List<class_3222> players) {
        class_3218 self = (class_3218) (Object) this;
        return self.method_27983() == class_1937.field_25179 ? SharedSleep.pool(self.method_8503()) : players;
    }

    @Inject(method = "method_23660", at = @At("TAIL"))
    private void gmn$wakePocketSleepers(CallbackInfo ci) {
        class_3218 self = (class_3218) (Object) this;
        // Runs at TAIL, so pocket sleepers are woken only after the overworld has woken its own.
        if (self.method_27983() == class_1937.field_25179) SharedSleep.wakePockets(self.method_8503());
    }
}
