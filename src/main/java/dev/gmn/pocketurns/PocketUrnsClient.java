/*
 * Registers the compass angle property, the skylight shader and renderer, and a client tick
 * handler that drives the player's field_44911 view effect. While the player stands on an urn,
 * chargeTicks climbs to CHARGE_TICKS and raises the effect to full; then waitingForStepOff blocks
 * another charge until they step off. In the pocket level, levitation ramps the effect by
 * BEAM_RAMP per tick and starts the beam sounds once per ride. Otherwise, once raised, the effect
 * fades out.
 */
package dev.gmn.pocketurns;

import dev.gmn.pocketurns.mixin.ItemPropertiesInvoker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_5616;
import net.minecraft.class_7391;
import net.minecraft.class_746;
import net.minecraft.class_9291;
import net.minecraft.class_9334;

// Client-side effects for charging on an urn and riding the beam.
public final class PocketUrnsClient implements ClientModInitializer {

    /**
     * Matches the server's CHARGE_TICKS, so the effect peaks on the tenth tick, like the server's
     * count.
     */
    private static final int CHARGE_TICKS = 10;

    /**
     * From zero, the ramp reaches full strength in 25 ticks.
     */
    private static final float BEAM_RAMP = 0.04F;

    private int chargeTicks;
    private boolean waitingForStepOff;
    private boolean fading;
    private class_5321<class_1937> lastDimension;
    private boolean riding;

    @Override
    public void onInitializeClient() {
        // The compass points at its lodestone tracker's target.
        ItemPropertiesInvoker.gmn$register(PocketUrns.URN_COMPASS,
                class_2960.method_60656("angle"),
                new class_7391((level, stack, entity) -> {
                    class_9291 tracker = stack.method_57824(class_9334.field_49614);
                    return tracker == null ? null : tracker.comp_2402().orElse(null);
                }));

        SkylightRenderer.registerShader();

        class_5616.method_32144(PocketUrns.SKYLIGHT_BLOCK_ENTITY, SkylightRenderer::new);

        ClientTickEvents.END_CLIENT_TICK.register(this::tick);
    }

    private void tick(class_310 client) {
        class_746 player = client.field_1724;
        // With no player, all state resets, so a new session starts clean.
        if (player == null) {
            chargeTicks = 0;
            waitingForStepOff = false;
            fading = false;
            riding = false;
            lastDimension = null;
            return;
        }
        class_5321<class_1937> dimension = player.method_37908().method_27983();
        if (dimension != lastDimension) {
            // Arriving in a new dimension, such as back beside the urn, requires stepping off
            // before charging again; the first dimension seen does not.
            waitingForStepOff = lastDimension != null;
        }
        lastDimension = dimension;

        if (dimension == PocketUrns.POCKET_LEVEL) {
            chargeTicks = 0;
            // The rise is server-authoritative. The view effect follows the levitation.
            if (player.method_6059(class_1294.field_5902)) {
                // First tick on the beam starts its sounds.
                if (!riding) {
                    startBeamSounds(client, player);
                }
                riding = true;
                raise(player, Math.min(1.0F, player.field_44912 + BEAM_RAMP));
            } else {
                riding = false;
                if (fading) {
                    fade(player);
                }
            }
            return;
        }
        riding = false;

        class_2338 below = player.method_23312();
        boolean charging = player.method_24828()
                && player.method_37908().method_8320(below).method_27852(PocketUrns.URN);

        if (!charging || waitingForStepOff) {
            chargeTicks = 0;
            if (!charging) {
                waitingForStepOff = false;
            }
            if (fading) {
                fade(player);
            }
            return;
        }

        // While method_60886 returns non-null, chargeTicks holds its value and the effect is not
        // raised.
        if (player.method_60886() != null) {
            return;
        }

        // The effect builds up over the charge time.
        chargeTicks = Math.min(CHARGE_TICKS, chargeTicks + 1);
        raise(player, chargeTicks / (float) CHARGE_TICKS);
        if (chargeTicks == CHARGE_TICKS) {
            waitingForStepOff = true;
        }
    }

    /** Plays the sound of boarding the beam and starts its two beam sound instances. */
    private static void startBeamSounds(class_310 client, class_746 player) {
        player.method_5783(class_3417.field_14703, 0.8F, 1.6F);
        client.method_1483().method_4873(new BeamSoundInstance(
                player, class_3417.field_15045, 1.0F, 1.2F, 0.03F));
        client.method_1483().method_4873(new BeamSoundInstance(
                player, class_3417.field_14572, 0.35F, 1.1F, 0.01F));
    }

    // The player's own tick has already kept last tick's intensity in field_44912 and eased
    // field_44911, so both steps work from field_44912.
    private void raise(class_746 player, float intensity) {
        // The effect never drops below last tick's value while raising.
        player.field_44911 = Math.max(player.field_44912, intensity);
        fading = true;
    }

    private void fade(class_746 player) {
        // The effect drops by 0.2 per tick, clamped at 0; fading ends only once it reaches exactly
        // 0.
        player.field_44911 = Math.max(0.0F, player.field_44912 - 0.2F);
        if (player.field_44911 == 0.0F) {
            fading = false;
        }
    }
}
