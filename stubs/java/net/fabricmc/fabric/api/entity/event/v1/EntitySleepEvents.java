// Stand-in for Fabric API's EntitySleepEvents: only ALLOW_SLEEP_TIME.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public final class EntitySleepEvents {
	public static final Event<AllowSleepTime> ALLOW_SLEEP_TIME = EventFactory.createArrayBacked(AllowSleepTime.class, cs -> (p, pos, v) -> {
		for (var c : cs) { class_1269 r = c.allowSleepTime(p, pos, v); if (r != class_1269.field_5811) return r; }
		return class_1269.field_5811;
	});
	public interface AllowSleepTime { class_1269 allowSleepTime(class_1657 player, class_2338 sleepingPos, boolean vanillaResult); }
}
