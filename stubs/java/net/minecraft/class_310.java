// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310): the client's player, world and sound manager; the host ticks it.
package net.minecraft;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.CoreShaderRegistrationCallback;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724; // player
    public class_638 field_1687; // world
    private final class_1144 soundManager = new class_1144();

    /** Host: the new client becomes the instance. */
    public class_310() { instance = this; }

    /** getInstance. */
    public static class_310 getInstance() { return instance; }

    /** getSoundManager. */
    public class_1144 method_1483() { return soundManager; }

    /** Host: the player (in its class_638 world) becomes the client's player; null leaves the world. */
    public void setPlayer(class_746 player) {
        if (field_1724 != null && field_1687 != null) field_1687.removePlayer(field_1724);
        field_1724 = player;
        field_1687 = player == null ? null : player.getClientWorld();
        if (player != null) field_1687.addPlayer(player);
    }

    /** Host: one client tick: sounds tick, then END_CLIENT_TICK fires. */
    public void tick() {
        if (field_1724 != null && field_1724.method_37908() != field_1687) setPlayer(field_1724);
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Host: shaders load: each id registered through CoreShaderRegistrationCallback is read from the class path. */
    public List<class_5944> loadShaders() throws IOException {
        List<class_5944> loaded = new ArrayList<>();
        CoreShaderRegistrationCallback.EVENT.invoker().registerShaders((id, format, loadCallback) -> {
            class_5944 program = new class_5944(id, format);
            loaded.add(program);
            loadCallback.accept(program);
        });
        return loaded;
    }
}
