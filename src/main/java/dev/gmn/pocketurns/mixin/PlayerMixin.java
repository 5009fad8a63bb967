package dev.gmn.pocketurns.mixin;

import dev.gmn.pocketurns.Soulbound;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps urns in the player's inventory when it is dropped.
 *
 * <p>The two injections bracket {@code method_16078}: each urn is lifted out of its slot before, and put back into the same slot after.
 */
@Mixin(class_1657.class)
public abstract class PlayerMixin {
	/**
	 * Keyed by slot index; insertion order restores urns in ascending slot order. Emptied after
	 * every restore.
	 */
	@Unique
	private final Map<Integer, class_1799> gmn$heldUrns = new LinkedHashMap<>();

	@Inject(method = "method_16078", at = @At("HEAD"))
	private void gmn$holdUrns(CallbackInfo ci) {
		class_1661 inventory = ((class_1657) (Object) this).method_31548();

		for (int i = 0; i < inventory.method_5439(); i++) {
			if (Soulbound.isUrn(inventory.method_5438(i))) {
				// Taking the stack out of its slot keeps it away from method_16078.
				gmn$heldUrns.put(i, inventory.method_5441(i));
			}
		}
	}

	@Inject(method = "method_16078", at = @At("TAIL"))
	private void gmn$restoreUrns(CallbackInfo ci) {
		class_1661 inventory = ((class_1657) (Object) this).method_31548();

		// Each urn goes back to the exact slot it was taken from.
		gmn$heldUrns.forEach(inventory::method_5447);
		// Cleared so the next call does not restore stale stacks.
		gmn$heldUrns.clear();
	}
}
