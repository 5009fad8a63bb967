// Stand-in for Fabric API's ServerPlayerEvents: only AFTER_RESPAWN.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.class_3222;

public final class ServerPlayerEvents {
	public static final Event<AfterRespawn> AFTER_RESPAWN = EventFactory.createArrayBacked(AfterRespawn.class, cs -> (o, n, a) -> { for (var c : cs) c.afterRespawn(o, n, a); });
	public interface AfterRespawn { void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive); }
}
