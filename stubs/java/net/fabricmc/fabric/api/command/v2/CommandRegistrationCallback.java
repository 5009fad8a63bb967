// Stand-in for Fabric API's CommandRegistrationCallback (v2): lets mods add commands to the server's dispatcher.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface CommandRegistrationCallback {
	Event<CommandRegistrationCallback> EVENT = EventFactory.createArrayBacked(CommandRegistrationCallback.class, cs -> (d, r, e) -> { for (var c : cs) c.register(d, r, e); });
	void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment);
}
