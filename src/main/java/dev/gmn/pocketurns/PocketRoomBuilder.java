package dev.gmn.pocketurns;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/** Builds and rebuilds the blocks of a pocket room. */
final class PocketRoomBuilder {
    private PocketRoomBuilder() {}

    /**
     * Paints the room's biome, then rebuilds the room for {@code roomNumber} if
     * its tier or color has changed since the last build. Only air and the
     * room's own blocks are replaced. The area covered is the larger of the old
     * and new shapes, plus a margin of two blocks.
     */
    static void ensure(class_3218 level, class_2338 center, int roomNumber, PocketRooms rooms) {
        PocketRooms.Room room = rooms.room(roomNumber);
        RoomBiome.paint(level, center, room.color());
        // The biome is painted on every call, even when no rebuild is needed.
        if (room.builtTier() == room.tier() && room.builtColor() == room.color()) return;

        RoomShape target = rooms.targetShape(roomNumber);
        // Old radius 5 and height 4 with new radius 3 and height 6 give xz = 7 and yMax = 8.
        int xz = target.maxRadius() + 2;
        int yMax = target.height() + 2;
        RoomShape old = rooms.builtShape(roomNumber);
        if (old != null) {
            xz = Math.max(xz, old.maxRadius() + 2);
            yMax = Math.max(yMax, old.height() + 2);
        }

        class_2680 shell = PocketUrns.POCKET_SHELL.method_9564().method_11657(PocketShellBlock.COLOR, room.color());
        class_2680 exit = PocketUrns.POCKET_EXIT.method_9564().method_11657(PocketShellBlock.COLOR, room.color());
        class_2680 skylight = PocketUrns.POCKET_SKYLIGHT.method_9564();
        class_2680 open = class_2246.field_10124.method_9564();

        class_2338.class_2339 cursor = new class_2338.class_2339();
        // Starts one layer below the center so the floor is covered.
        for (int y = -1; y <= yMax; y++) {
            for (int dx = -xz; dx <= xz; dx++) {
                for (int dz = -xz; dz <= xz; dz++) {
                    cursor.method_10103(center.method_10263() + dx, center.method_10264() + y, center.method_10260() + dz);
                    class_2680 before = level.method_8320(cursor);
                    // Only air or room blocks may be overwritten, so any other block in the way is
                    // left standing.
                    boolean ours = before.method_26215() || isRoomBlock(before);
                    switch (target.cell(dx, y, dz)) {
                        case INTERIOR, MOUTH_OPENING -> {
                            if (isRoomBlock(before)) set(level, cursor, open); // open cells lose any leftover room blocks
                        }
                        case SHELL -> {
                            if (ours) set(level, cursor, shell
                                    .method_11657(PocketWallBlock.PATTERN, target.pattern(dx, y, dz))
                                    .method_11657(PocketWallBlock.SLOT, target.slot(dx, y, dz)));
                        }
                        case PORTAL -> { if (ours) set(level, cursor, skylight); }
                        case SEAL -> { if (ours) set(level, cursor, exit); }
                        case NONE -> {
                            // Room blocks left over from a previous shape
                            // outside the new one are cleared.
                            if (isRoomBlock(before)) set(level, cursor, open);
                        }
                    }
                }
            }
        }

        // Recorded only after the whole scan finishes.
        rooms.markBuilt(roomNumber, room.tier(), room.color());
    }

    /** The skylight's current cell: the top opening, one block above the room's height. */
    static class_2338 skylight(class_2338 center, RoomShape shape) {
        return center.method_10086(shape.height() + 1);
    }

    /**
     * Air is not a room block; callers check for it separately.
     */
    private static boolean isRoomBlock(class_2680 state) {
        return state.method_27852(PocketUrns.POCKET_SHELL)
                || state.method_27852(PocketUrns.POCKET_EXIT)
                || state.method_27852(PocketUrns.POCKET_SKYLIGHT);
    }

    private static void set(class_3218 level, class_2338 pos, class_2680 state) {
        // States are shared instances, so this skips writes that would not change the block.
        if (level.method_8320(pos) != state) {
            level.method_8501(pos.method_10062(), state);
        }
    }
}
