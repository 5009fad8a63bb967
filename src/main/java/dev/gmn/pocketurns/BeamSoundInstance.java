package dev.gmn.pocketurns;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1294;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_746;

/**
 * Looping sound that follows the player while they ride the beam, rising in
 * pitch over time and fading out once the ride ends.
 */
final class BeamSoundInstance extends class_1101 {
    private final class_746 player;
    private final float maxVolume;
    private final float startPitch;
    private final float pitchPerTick;
    private int time;
    private int fadeOut = -1; // -1 while playing; otherwise ticks spent fading out

    BeamSoundInstance(class_746 player, class_3414 sound, float maxVolume, float startPitch, float pitchPerTick) {
        super(sound, class_3419.field_15248, class_1113.method_43221());
        this.player = player;
        this.maxVolume = maxVolume;
        this.startPitch = startPitch;
        this.pitchPerTick = pitchPerTick;
        this.field_5446 = true; // loop with no delay
        this.field_5451 = 0;
        // Starts silent and ramps in over the first ticks.
        this.field_5442 = 0.0F;
        this.field_5441 = startPitch;
        // Placed at the player before the first tick so it doesn't start at the origin.
        follow();
    }

    // shouldAlwaysPlay: the sound starts silent, and the sound manager drops a silent sound that is not marked so.
    @Override
    public boolean method_4785() {
        return true;
    }

    @Override
    public void method_16896() {
        // Start fading once the player is removed, leaves the pocket level
        // or loses the effect.
        boolean falling = !player.method_31481()
                && player.method_37908().method_27983() == PocketUrns.POCKET_LEVEL
                && player.method_6059(class_1294.field_5902);
        // Once set, fadeOut never returns to -1, so regaining the effect doesn't restart the
        // sound.
        if (!falling && fadeOut < 0) fadeOut = 0;
        // Volume steps 5/6, 4/6 … 0 over six ticks and stops on the seventh.
        if (fadeOut >= 0 && ++fadeOut > 6) { // the fade lasts six ticks
            method_24876();
            return;
        }

        time++;
        follow();

        // Fade-in reaches full volume on the fourth tick: 0.25, 0.5, 0.75, 1.
        float curve = fadeOut >= 0 ? 1.0F - fadeOut / 6.0F : Math.min(1.0F, time / 4.0F);
        this.field_5442 = maxVolume * curve;
        // Pitch is held within 0.5 to 2.0; from 1.0 at 0.01 per tick it reaches 2.0 after 100
        // ticks.
        this.field_5441 = class_3532.method_15363(startPitch + time * pitchPerTick, 0.5F, 2.0F);
    }

    private void follow() {
        this.field_5439 = player.method_23317();
        this.field_5450 = player.method_23318();
        this.field_5449 = player.method_23321();
    }
}
