// Stand-in for Minecraft 1.21.1's PlayerManager (class_3324): the server's online players.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
	private MinecraftServer server;
	private List<class_3222> players = new ArrayList<>();

	public class_3324(MinecraftServer server) { this.server = server; }
	public List<class_3222> method_14571() { return players; }
	public void add(class_3222 player) { if (!players.contains(player)) players.add(player); }

	public class_3222 respawn(class_3222 old) {
		// Always the overworld here; the real manager uses a player's set respawn point.
		class_3222 fresh = new class_3222(server, server.method_30002(), old.method_7334());
		fresh.copyFrom(old, false);
		if (players.contains(old)) players.set(players.indexOf(old), fresh);
		else players.add(fresh);
		old.setRemoved();
		ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, fresh, false);
		return fresh;
	}
}
