// Stand-in for Fabric API's EntitySleepEvents: only ALLOW_SLEEP_TIME.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2338;

public final class EntitySleepEvents {
    private EntitySleepEvents() {}

    /** The first listener that does not PASS decides; PASS from all keeps the vanilla result. */
    public static final Event<AllowSleepTime> ALLOW_SLEEP_TIME = EventFactory.createArrayBacked(AllowSleepTime.class,
            callbacks -> (player, sleepingPos, vanillaResult) -> {
                for (AllowSleepTime callback : callbacks) {
                    class_1269 result = callback.allowSleepTime(player, sleepingPos, vanillaResult);
                    if (result != class_1269.field_5811) {
                        return result;
                    }
                }
                return class_1269.field_5811;
            });

    @FunctionalInterface
    public interface AllowSleepTime {
        class_1269 allowSleepTime(class_1657 player, class_2338 sleepingPos, boolean vanillaResult);
    }
}
