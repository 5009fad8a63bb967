// Stand-in for Minecraft 1.21.1's PlayerManager (class_3324): the server's online players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    /** A player joins (stays in the level the player was made in). */
    public void add(class_3222 player) {
        if (!players.contains(player)) players.add(player);
    }

    public void remove(class_3222 player) {
        players.remove(player);
    }

    /**
     * After a death (added by cluster D): a new player with the same profile at the overworld's spawn, with the
     * old inventory only under keepInventory, takes the old one's place in the list; the old one is removed.
     * Fires ServerPlayerEvents.AFTER_RESPAWN(old, new, false) and returns the new player.
     */
    public class_3222 respawn(class_3222 old) {
        class_3222 fresh = new class_3222(server, server.method_30002(), old.method_7334());
        fresh.copyFrom(old, false);
        int index = players.indexOf(old);
        if (index >= 0) players.set(index, fresh);
        else players.add(fresh);
        old.setRemoved();
        net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, fresh, false);
        return fresh;
    }
}
