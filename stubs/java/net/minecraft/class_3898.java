// Stand-in for Minecraft 1.21.1's ServerChunkLoadingManager (class_3898): records the chunk biome resends.
package net.minecraft;

import java.util.*;

public class class_3898 {
	private List<List<class_2791>> sentBiomePackets = new ArrayList<>();
	public void method_49421(List<class_2791> chunks) { sentBiomePackets.add(List.copyOf(chunks)); }
	public List<List<class_2791>> sentBiomePackets() { return sentBiomePackets; }
}
