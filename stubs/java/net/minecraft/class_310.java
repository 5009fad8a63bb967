// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310): the client's player, world and sound manager; the host ticks it.
package net.minecraft;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.CoreShaderRegistrationCallback;

public class class_310 {
	public class_746 field_1724;
	public class_638 field_1687;
	private final class_1144 soundManager = new class_1144();
	public class_1144 method_1483() { return soundManager; }
	public void setPlayer(class_746 player) {
		if (field_1724 != null && field_1687 != null) field_1687.removePlayer(field_1724);
		field_1724 = player;
		field_1687 = player == null ? null : (class_638) player.method_37908();
		if (player != null) field_1687.addPlayer(player);
	}
	/**
	 * Only END_CLIENT_TICK fires here; the real client also fires START_CLIENT_TICK and updates
	 * far more than nausea and sounds.
	 */
	public void tick() {
		if (field_1724 != null && field_1724.method_37908() != field_1687) setPlayer(field_1724);
		if (field_1724 != null) field_1724.tickNausea();
		soundManager.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
	public List<class_5944> loadShaders() throws IOException {
		List<class_5944> loaded = new ArrayList<>();
		CoreShaderRegistrationCallback.EVENT.invoker().registerShaders((id, format, loadCallback) -> {
			class_5944 program = new class_5944(id);
			loaded.add(program);
			loadCallback.accept(program);
		});
		return loaded;
	}
}
