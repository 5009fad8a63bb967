package dev.gmn.pocketurns;

import java.util.List;
import java.util.Locale;
import java.util.function.IntUnaryOperator;

import net.minecraft.class_3542;

/**
 * The tiles the pocket's walls are drawn with, one cell each.
 *
 * <p>A {@link Band} groups the tiles that make up one band together with the layout of marks along it.
 */
enum WallPattern implements class_3542 {
    PLAIN,
    DOTS_0,
    DOTS_1,
    RAYS,
    TONGUES,
    FRIEZE_0,
    FRIEZE_1,
    GILT_FRIEZE_0,
    GILT_FRIEZE_1,
    GILT_FRIEZE_2,
    GILT_FRIEZE_3,
    GOLD,
    GILDED;

    /**
     * Mark values overlap between groups (DOT, GEM and RAY_LEFT are all 1), so a slot only means
     * something together with its band.
     */
    static final int EMPTY = 0, DOT = 1, DASH_LEFT = 2, DASH_MID = 3, DASH_RIGHT = 4;
    static final int LINK = 0, GEM = 1;
    static final int RAY_LEFT = 1, RAY_MID = 2, RAY_RIGHT = 3;

    /**
     * A band of the wall: its tiles and which mark sits at each index along it.
     *
     * <p>The dots repeat every twelve: a dash spanning the period's boundary, then two single dots.
     */
    enum Band {
        /**
         * floorMod keeps negative indices in the 0..11 period, so d = -1 gives 11 (DASH_LEFT) and
         * d = -12 gives 0 (DASH_MID).
         */
        DOTS(d -> switch (Math.floorMod(d, 12)) {
            case 0 -> DASH_MID;
            case 1 -> DASH_RIGHT;
            case 4, 8 -> DOT;
            case 11 -> DASH_LEFT;
            default -> EMPTY;
        }, DOTS_0, DOTS_1),
        /** Rays repeating every three, centre first. */
        RAYS(d -> switch (Math.floorMod(d, 3)) {
            // For example, d = 2 gives RAY_LEFT and d = 3 gives RAY_MID, so each left ray sits
            // just before a centre.
            case 0 -> RAY_MID;
            case 1 -> RAY_RIGHT;
            default -> RAY_LEFT;
        }, WallPattern.RAYS),
        /** Tongues, with nothing set along the band. */
        TONGUES(i -> EMPTY, WallPattern.TONGUES),
        /** A mark on every fifth index. */
        FRIEZE(i -> Math.floorMod(i, 5) == 0 ? GEM : EMPTY, FRIEZE_0, FRIEZE_1),
        /** A gem on every fifth index. */
        GILT_FRIEZE(i -> Math.floorMod(i, 5) == 0 ? GEM : EMPTY, GILT_FRIEZE_0, GILT_FRIEZE_1, GILT_FRIEZE_2, GILT_FRIEZE_3),
        /** A plain gold ring, with nothing set along the band. */
        GOLD_RING(i -> EMPTY, GOLD);

        final List<WallPattern> tiles;
        /** The mark set at a given index along the band. */
        private final IntUnaryOperator layout;

        Band(IntUnaryOperator layout, WallPattern... tiles) {
            this.layout = layout;
            // List.of makes the tile list unmodifiable and rejects null tiles.
            this.tiles = List.of(tiles);
        }

        int slot(int d) {
            return layout.applyAsInt(d);
        }
    }

    @Override
    public String method_15434() {
        // Locale.ROOT keeps the lower-casing the same in every locale; renaming a constant changes
        // this string.
        return name().toLowerCase(Locale.ROOT);
    }
}
