// Stand-in for Fabric API's PlayerBlockBreakEvents: only BEFORE.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

/**
 * Only BEFORE is defined here; Fabric API also has AFTER and CANCELED.
 */
public final class PlayerBlockBreakEvents {
	public static final Event<Before> BEFORE = EventFactory.createArrayBacked(Before.class, cs -> (w, p, pos, s, be) -> {
		for (var c : cs) if (!c.beforeBlockBreak(w, p, pos, s, be)) return false;
		return true;
	});
	public interface Before { boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity); }
}
