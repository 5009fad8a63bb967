// Stand-in for Minecraft 1.21.1's ClientWorld (class_638): a client-side level (isClient true) with its players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
	private final List<class_746> players = new ArrayList<>();
	public class_638(class_5321<class_1937> registryKey, class_5455 registryManager) { super(registryKey, registryManager, new class_1928(), true); }
	@Override public List<class_746> method_18456() { return players; }
	void addPlayer(class_746 player) { if (!players.contains(player)) players.add(player); }
	void removePlayer(class_746 player) { players.remove(player); }
	private final class_5819 random = class_5819.method_43047();
	// Host: one step of the client's random block display ticks (the game picks pos at random around the player).
	public void randomBlockDisplayTick(class_2338 pos) { class_2680 state = method_8320(pos); state.method_26204().method_9496(state, this, pos, random); }
}
