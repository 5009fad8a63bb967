package dev.gmn.pocketurns;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_265;
import net.minecraft.class_2680;

/** Finds how far a rider can fall below a skylight before a block catches them. */
public final class Beam {
    private Beam() {}

    /**
     * Walks down from {@code skylight} and returns the top of the first block
     * with a collision shape at or above {@code floorY}, or {@code floorY} if
     * there is none. The skylight block itself is skipped.
     */
    public static double bottom(class_1922 level, class_2338 skylight, int floorY) {
        class_2338.class_2339 cursor = skylight.method_25503();
        // Starts one below the skylight, so it is never tested; if that is already under floorY
        // the loop is skipped and floorY is returned.
        for (int y = skylight.method_10264() - 1; y >= floorY; y--) {
            cursor.method_33098(y);
            class_2680 state = level.method_8320(cursor);
            class_265 shape = state.method_26220(level, cursor);
            if (!shape.method_1110()) {
                // Adds the shape's top within the block, so a shape reaching 0.5 at y = 10 gives
                // 10.5.
                return y + shape.method_1105(class_2350.class_2351.field_11052);
            }
        }
        return floorY;
    }

    /**
     * One block wide, rising from the fall bottom to the skylight's lower face.
     */
    static class_238 column(class_2338 skylight, double bottom) {
        return new class_238(
                skylight.method_10263(), bottom, skylight.method_10260(),
                skylight.method_10263() + 1, skylight.method_10264(), skylight.method_10260() + 1
        );
    }
}
