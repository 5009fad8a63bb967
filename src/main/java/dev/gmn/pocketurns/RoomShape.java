package dev.gmn.pocketurns;

import java.util.Arrays;
import java.util.Map;

// A room's plan around its centre column (dx = dz = 0): per-layer radii taken from a
// height profile, per-layer wall patterns and a precomputed interior mask.
final class RoomShape {
  // Tier 0: straight-sided room.
  private static final RoomShape RING = new RoomShape(new double[][]{
      {0, 7}, {1, 7}}, 8, 6, 1, false, Map.of(3, WallPattern.Band.DOTS));

  // Tier 1: bellied room narrowing towards the mouth.
  private static final RoomShape VASE = new RoomShape(new double[][]{
      {0, 9}, {0.45, 12}, {0.8, 9}, {1, 6}}, 18, 3.5, 1, false,
      Map.of(0, WallPattern.Band.RAYS, 7, WallPattern.Band.FRIEZE, 11, WallPattern.Band.DOTS));

  // Tier 2: the full urn, with a wider, gilded mouth.
  private static final RoomShape URN = new RoomShape(new double[][]{
      {0, 12}, {0.5, 19}, {1, 8}}, 30, 2.6, 2, true,
      Map.of(0, WallPattern.Band.RAYS, 12, WallPattern.Band.GILT_FRIEZE, 17, WallPattern.Band.TONGUES,
          18, WallPattern.Band.DOTS, 26, WallPattern.Band.GOLD_RING));

  /**
   * SHELL cells are walls, INTERIOR is air inside, NONE is outside the room.
   */
  enum Cell { NONE, INTERIOR, SHELL, MOUTH_OPENING, PORTAL, SEAL }

  // Indexed by tier; out-of-range tiers are clamped.
  private static final RoomShape[] TIERS = {RING, VASE, URN};

  private final int[] radii;  // per layer, bottom-up
  private final int mouth;
  private final int maxRadius;
  private final int height;
  // Half-width of the mask footprint: the widest layer's radius.
  private final int maskRadius;
  /**
   * interior() tests |dx| < legacyRadius, so a radius of 3 covers offsets -2..2.
   */
  private final int legacyRadius;
  private final int legacyHeight;
  private final boolean gildedMouth;
  private final WallPattern[] wallByLayer;
  private final WallPattern.Band[] bandByLayer;  // null: no band on that layer
  private final boolean[] mask;

  private RoomShape(double[][] profile, int height, double exponent, int mouth,
      boolean gildedMouth, Map<Integer, WallPattern.Band> bands) {
    this.gildedMouth = gildedMouth;
    this.wallByLayer = new WallPattern[height];
    this.bandByLayer = new WallPattern.Band[height];
    Arrays.fill(wallByLayer, WallPattern.PLAIN);
    // Each key is a band's bottom layer and its tiles fill the layers above it. bottom + tiles
    // must stay within height, or the arrays overflow.
    bands.forEach((bottom, band) -> {
      for (int j = 0; j < band.tiles.size(); ++j) {
        wallByLayer[bottom + j] = band.tiles.get(j);
        bandByLayer[bottom + j] = band;
      }
    });

    this.radii = new int[height];
    for (int dy = 0; dy < height; ++dy)
      radii[dy] = radiusAt(profile, (double) dy / Math.max(1, height - 1));
    this.mouth = mouth;
    int max = 0;
    for (int r : radii) max = Math.max(max, r);
    this.maxRadius = max;
    this.maskRadius = max;
    this.height = height;
    this.legacyRadius = 0;
    this.legacyHeight = 0;

    // Precomputed footprint: (dy * S + dx + r) * S + dz + r, S = 2r+1
    int side = 2 * max + 1;
    // RING: radius 7 gives a side of 15, so 15 * 15 * 8 = 1800 cells.
    this.mask = new boolean[side * side * height];
    for (int dy = 0; dy < height; ++dy) {
      double r = radii[dy] + 0.5;  // cells within radius + 0.5 count as inside
      for (int dx = -max; dx <= max; ++dx)
        for (int dz = -max; dz <= max; ++dz)
          mask[index(dx, dy, dz)] = Math.pow(Math.abs(dx) / r, exponent)
              + Math.pow(Math.abs(dz) / r, exponent) <= 1;
    }
  }

  // Adds a solid legacy box to the base shape; boxOnly drops the base shape's layers,
  // mask and bands and keeps only the box and the mouth.
  private RoomShape(RoomShape base, boolean boxOnly, int legacyRadius, int legacyHeight) {
    // boxOnly leaves radii empty, so height then comes from the box alone.
    this.radii = boxOnly ? new int[0] : base.radii;
    this.mask = boxOnly ? new boolean[0] : base.mask;
    this.maskRadius = boxOnly ? 0 : base.maskRadius;
    this.mouth = base.mouth;
    this.gildedMouth = !boxOnly && base.gildedMouth;
    this.wallByLayer = boxOnly ? new WallPattern[0] : base.wallByLayer;
    this.bandByLayer = boxOnly ? new WallPattern.Band[0] : base.bandByLayer;
    this.legacyRadius = legacyRadius;
    this.legacyHeight = legacyHeight;
    // Minus one because the box test is strict, so its outermost cells sit at legacyRadius - 1.
    this.maxRadius = Math.max(this.maskRadius, legacyRadius - 1);
    // The mouth sits at height(), so a taller box moves the mouth up.
    this.height = Math.max(this.radii.length, legacyHeight);
  }

  RoomShape withLegacyBox(int legacyRadius, int legacyHeight) {
    return new RoomShape(this, false, legacyRadius, legacyHeight);
  }

  RoomShape legacyBoxOnly(int legacyRadius, int legacyHeight) {
    return new RoomShape(this, true, legacyRadius, legacyHeight);
  }

  private int index(int dx, int dy, int dz) {
    int side = 2 * maskRadius + 1;
    // For example, maskRadius 7 gives side 15, and (0, 0, 0) maps to 7 * 15 + 7 = 112.
    return (dy * side + (dx + maskRadius)) * side + (dz + maskRadius);
  }

  // Cosine-eased interpolation between the profile's (t, radius) points.
  private static int radiusAt(double[][] profile, double t) {
    for (int i = 0; i + 1 < profile.length; ++i) {
      double t0 = profile[i][0], t1 = profile[i + 1][0];
      // Neighbouring segments share an endpoint, and the first match wins. A t beyond every
      // segment falls through to the last radius.
      if (t < t0 || t > t1) continue;
      // k eases from 0 to 1 with a flat start and end, so radii change slowly near each profile
      // point.
      double k = (1 - Math.cos((t - t0) / (t1 - t0) * Math.PI)) / 2;
      // floor(x + 0.5) rounds halves up, so 18.5 gives 19.
      return (int) Math.floor(profile[i][1] + (profile[i + 1][1] - profile[i][1]) * k + 0.5);
    }
    return (int) profile[profile.length - 1][1];
  }

  static RoomShape of(int tier) {
    return TIERS[Math.clamp(tier, 0, TIERS.length - 1)];
  }

  int height() { return height; }
  int maxRadius() { return maxRadius; }
  int mouth() { return mouth; }

  // dx/dz are offsets from the room's centre column; dy counts up from the floor.
  boolean interior(int dx, int dy, int dz) {
    // The box is tested first, so it counts as inside even above or beyond the mask.
    if (dy >= 0 && dy < legacyHeight && Math.abs(dx) < legacyRadius && Math.abs(dz) < legacyRadius)
      return true;
    if (dy < 0 || dy >= radii.length
        || Math.abs(dx) > maskRadius || Math.abs(dz) > maskRadius) return false;
    return mask[index(dx, dy, dz)];
  }

  WallPattern pattern(int dx, int dy, int dz) {  // the wall face for a shell block
    int ring = Math.max(Math.abs(dx), Math.abs(dz));
    // The rim is the ring just outside the mouth, on the opening layer and the portal layer.
    boolean mouthRim = ring == mouth + 1 && (dy == height() || dy == height() + 1);
    if (mouthRim && gildedMouth) return WallPattern.GILDED;
    if (dy >= 0 && dy < wallByLayer.length) return wallByLayer[dy];
    return WallPattern.PLAIN;
  }

  int slot(int dx, int dy, int dz) {  // tile within the layer's band (0 when plain)
    if (dy < 0 || dy >= bandByLayer.length || bandByLayer[dy] == null) return 0;
    // A wall with the interior beside it on z runs along x
    boolean facesAlongX = interior(dx, dy, dz - 1) || interior(dx, dy, dz + 1);
    return bandByLayer[dy].slot(facesAlongX ? dx : dz);
  }

  Cell cell(int dx, int dy, int dz) {
    int h = height();
    int ring = Math.max(Math.abs(dx), Math.abs(dz));
    // The mouth and portal checks must come first. Otherwise the interior layer below would make
    // these cells SHELL.
    if (dy == h && ring <= mouth) return Cell.MOUTH_OPENING;
    if (dy == h + 1 && ring <= mouth) return Cell.PORTAL;
    if (dy == h + 1 && ring == mouth + 1) return Cell.SHELL;  // rim around the portal
    if (dy == h + 2 && ring <= mouth) return Cell.SHELL;      // cap above the portal
    // Checked before the neighbour scan, which would otherwise make the cell under the floor
    // centre SHELL.
    if (dx == 0 && dz == 0 && dy == -1) return Cell.SEAL;
    if (interior(dx, dy, dz)) return Cell.INTERIOR;
    // Any of the 26 neighbours being interior makes a wall, so diagonal gaps are closed too.
    for (int ox = -1; ox <= 1; ++ox)
      for (int oy = -1; oy <= 1; ++oy)
        for (int oz = -1; oz <= 1; ++oz)
          if (interior(dx + ox, dy + oy, dz + oz)) return Cell.SHELL;
    return Cell.NONE;
  }
}
