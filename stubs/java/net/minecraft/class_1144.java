// Stand-in for Minecraft 1.21.1's SoundManager (class_1144): keeps the playing sounds in a list, no audio.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
	private final List<class_1113> playing = new ArrayList<>();
	public void method_4873(class_1113 sound) {
		if (!sound.method_26273() || sound.getVolume() <= 0 && !sound.method_4785()) return;
		playing.add(sound);
	}
	public void tick() {
		playing.removeIf(sound -> {
			if (!(sound instanceof class_1117 tickable)) return !sound.isRepeatable();
			if (tickable.isDone()) return true;
			tickable.method_16896();
			return tickable.isDone();
		});
	}
	public List<class_1113> playing() { return List.copyOf(playing); }
}
