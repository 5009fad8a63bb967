// Stand-in for Minecraft 1.21.1's SoundManager (class_1144): keeps the playing sounds in a list, no audio.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    /** play. As the game's sound system does, skips a sound whose volume is 0 unless it should always play. */
    public void method_4873(class_1113 sound) {
        if (sound.getVolume() <= 0.0F && !sound.shouldAlwaysPlay()) return;
        playing.add(sound);
    }

    /** Host: ticks each tickable sound and drops it once done; a one-shot sound has played after one tick. */
    public void tick() {
        playing.removeIf(sound -> {
            if (sound instanceof class_1117 tickable) {
                if (tickable.isDone()) return true;
                tickable.method_16896();
                return tickable.isDone();
            }
            return !sound.isRepeatable();
        });
    }

    /** Host: the sounds playing now, oldest first. */
    public List<class_1113> playing() { return List.copyOf(playing); }
}
