/*
 * Keeps the chunks around the pocket dimension's highest-priority rooms ticketed so they stay
 * loaded, up to the load-limit game rule's count of rooms. Each pass of tick builds the set of
 * wanted chunk positions from the candidate rooms' built footprints, then compares it with the set
 * it ticketed last time: it drops tickets that fell out, adds new ones, and replaces the
 * remembered set. That remembered set is the only state shared between tick and stop; stop
 * releases every ticket still held and empties it.
 */
package dev.gmn.pocketurns;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3230;
import net.minecraft.server.MinecraftServer;

final class RoomChunkLoading {
  /**
   * Serves both as extra blocks added to a room's radius and as the ticket distance.
   */
  private static final int ENTITY_TICKING_RADIUS = 2;
  private static final class_3230<class_1923> TICKET = class_3230.method_14291(
      "pocket_urns:loaded_room",
      Comparator.comparingLong(class_1923::method_8324));

  /**
   * Chunk positions that currently hold a ticket from this instance.
   */
  private final Set<class_1923> active = new HashSet<>();

  // Once a second, keeps up to the load-limit game rule's number of candidate rooms
  // ticketed and releases the chunks of rooms that dropped out.
  void tick(MinecraftServer server) {
    if (server.method_3780() % 20 != 0) return;
    class_3218 pocket = server.method_3847(PocketUrns.POCKET_LEVEL);
    if (pocket == null) return;

    PocketRooms rooms = PocketRooms.get(server);
    Set<class_1923> desired = new HashSet<>();
    int remaining = server.method_3767().method_8356(PocketUrns.LOAD_LIMIT);
    rooms.mirrorLoadedRoomLimit(remaining);
    // A limit of zero or less leaves desired empty, so every held ticket is released below.
    if (remaining > 0)
      for (int number : rooms.loadCandidates()) {
        // Post-decrement: with a limit of 2, the first two candidates see 2 and 1, and the third
        // sees 0 and stops the loop.
        if (remaining-- <= 0) break;
        // Example: centre x = 100 and a maxRadius of 12 give a reach of 14, so x spans blocks
        // 86..114, which is chunks 5..7.
        var footprint = new BlockBounds(PocketRooms.center(number),
            rooms.builtShape(number).maxRadius() + ENTITY_TICKING_RADIUS);
        for (int x = footprint.minChunkX(); x <= footprint.maxChunkX(); x++)
          for (int z = footprint.minChunkZ(); z <= footprint.maxChunkZ(); z++)
            desired.add(new class_1923(x, z));
      }

    var chunkSource = pocket.method_14178();
    // Releasing and adding only the differences leaves chunks that stay wanted untouched instead
    // of dropping and re-adding them.
    for (var pos : active)
      if (!desired.contains(pos))
        chunkSource.method_17300(TICKET, pos, ENTITY_TICKING_RADIUS, pos);
    for (var pos : desired)
      if (!active.contains(pos))
        chunkSource.method_17297(TICKET, pos, ENTITY_TICKING_RADIUS, pos);

    active.clear();
    active.addAll(desired);
  }

  void stop(MinecraftServer server) {
    class_3218 pocket = server.method_3847(PocketUrns.POCKET_LEVEL);
    if (pocket != null) {
      var chunkSource = pocket.method_14178();
      for (var pos : active)
        chunkSource.method_17300(TICKET, pos, ENTITY_TICKING_RADIUS, pos);
    }
    active.clear();
  }

  private record BlockBounds(class_2338 center, int reach) {
    /**
     * floorDiv rounds towards negative infinity, so block -1 falls in chunk -1, not 0.
     */
    int minChunkX() { return Math.floorDiv(center.method_10263() - reach, 16); }
    int maxChunkX() { return Math.floorDiv(center.method_10263() + reach, 16); }
    int minChunkZ() { return Math.floorDiv(center.method_10260() - reach, 16); }
    int maxChunkZ() { return Math.floorDiv(center.method_10260() + reach, 16); }
  }
}
