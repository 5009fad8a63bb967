package dev.gmn.pocketurns;

import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Finds somewhere a player can stand, and the last resort of world spawn. */
final class SafeExit {
    // How far around the wanted spot near() looks, in each direction.
    private static final int REACH = 3;

    private SafeExit() {}

    /** Feet and head cells free of collision, with something to stand on below. */
    static boolean isSafe(class_3218 level, class_2338 feet) {
        return free(level, feet) && free(level, feet.method_10084())
                && !level.method_8320(feet.method_10074()).method_26220(level, feet.method_10074()).method_1110();
    }

    /** The nearest safe spot around {@code pos}, at the bottom centre of its cell, or null. */
    static class_243 near(class_3218 level, class_2338 pos) {
        class_2338 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int dy = -REACH; dy <= REACH; dy++) {
            for (int dx = -REACH; dx <= REACH; dx++) {
                for (int dz = -REACH; dz <= REACH; dz++) {
                    class_2338 spot = pos.method_10069(dx, dy, dz);
                    double distance = spot.method_10262(pos);
                    if (distance < bestDistance && isSafe(level, spot)) {
                        best = spot;
                        bestDistance = distance;
                    }
                }
            }
        }
        return best == null ? null : class_243.method_24955(best);
    }

    /** Sends the player to the overworld's spawn point. */
    static void toWorldSpawn(class_3222 player) {
        class_3218 overworld = player.method_5682().method_30002();
        class_243 spawn = class_243.method_24955(overworld.method_43126());
        player.method_48105(overworld, spawn.field_1352, spawn.field_1351, spawn.field_1350, Set.of(),
                player.method_36454(), player.method_36455());
    }

    private static boolean free(class_3218 level, class_2338 pos) {
        return level.method_8320(pos).method_26220(level, pos).method_1110();
    }
}
