package dev.gmn.pocketurns;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

// The room's walls. PATTERN picks the wall face art; SLOT (0..4) picks the tile
// within that pattern's band (see RoomShape.slot).
final class PocketWallBlock extends PocketShellBlock {
  static final class_2754<WallPattern> PATTERN = class_2754.method_11850("pattern", WallPattern.class);
  /**
   * Every value a band's slot can return must fall in 0..4. Setting a state outside this range
   * fails, so a wider band needs a wider range here.
   */
  static final class_2758 SLOT = class_2758.method_11867("slot", 0, 4);

  PocketWallBlock(class_4970.class_2251 settings) {
    super(settings);
    // PLAIN with slot 0 matches what RoomShape reports for a layer with no band.
    this.method_9590(this.method_9564().method_11657(PATTERN, WallPattern.PLAIN).method_11657(SLOT, 0));
  }

  protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {  // createBlockStateDefinition
    super.method_9515(builder);
    // Both properties must be added here, or the default state set in the constructor has nothing
    // to set.
    builder.method_11667(PATTERN, SLOT);
  }
}
