package dev.gmn.pocketurns;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4076;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

// Paints a room colour's biome (room_<colour>) into every chunk the largest room
// tier can reach, then resends the biomes of those chunks to clients.
final class RoomBiome {
  private static final int MARGIN = 16;  // extra blocks past the largest room shape's radius

  private RoomBiome() {}

  // Does nothing if the biome is already painted at the room's centre.
  static void paint(class_3218 level, class_2338 center, UrnColor color) {
    class_5321<class_1959> biomeKey = class_5321.method_29179(class_7924.field_41236,
        class_2960.method_60655(PocketUrns.MOD_ID, "room_" + color.method_15434()));
    // Only the centre is checked, so repeat calls on a painted room return at once.
    if (level.method_23753(center).method_40225(biomeKey)) return;
    class_6880.class_6883<class_1959> biome =
        level.method_30349().method_46762(class_7924.field_41236).method_46747(biomeKey);
    // With a reach of 35 around x = 0, chunk x runs from -3 to 2: 6 by 6 chunks.
    int reach = RoomShape.of(PocketRooms.MAX_TIER).maxRadius() + MARGIN;  // max: the biome belongs to the colour, not the built tier
    List<class_2791> chunks = new ArrayList<>();
    for (int cx = class_4076.method_18675(center.method_10263() - reach);
        cx <= class_4076.method_18675(center.method_10263() + reach); cx++)
      for (int cz = class_4076.method_18675(center.method_10260() - reach);
          cz <= class_4076.method_18675(center.method_10260() + reach); cz++) {
        // Chunks that are not loaded are loaded here first, so every chunk in reach gets painted.
        class_2791 chunk = level.method_8497(cx, cz);
        // The resolver ignores its position and sampler, which is why no sampler is passed.
        chunk.method_38257((x, y, z, sampler) -> biome, null);
        // Marked unsaved so the new biome is written out with the chunk.
        chunk.method_12008(true);
        chunks.add(chunk);
      }
    // Clients keep their old biomes until these chunks are resent.
    level.method_14178().field_17254.method_49421(chunks);
  }
}
