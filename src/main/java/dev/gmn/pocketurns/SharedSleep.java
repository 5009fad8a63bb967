package dev.gmn.pocketurns;

import dev.gmn.pocketurns.mixin.ServerLevelAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5838;
import net.minecraft.server.MinecraftServer;

// Lets players in the pocket dimension count toward the Overworld's sleep status.
public final class SharedSleep {
  private SharedSleep() {}

  public static boolean shares(class_3218 level) {  // the overworld and the pocket share one night
    return level.method_27983() == class_1937.field_25179 || level.method_27983() == PocketUrns.POCKET_LEVEL;
  }

  public static List<class_3222> pool(MinecraftServer server) {
    // A new list, so adding pocket players leaves the overworld's own list untouched.
    List<class_3222> players = new ArrayList<>(server.method_30002().method_18456());
    class_3218 pocket = server.method_3847(PocketUrns.POCKET_LEVEL);
    if (pocket != null) players.addAll(pocket.method_18456());
    return players;
  }

  // Announces the shared sleep status to every player in the pool, as vanilla does for one level.
  public static void update(MinecraftServer server) {
    class_3218 overworld = server.method_30002();
    // The overworld's status object is fed the pooled players, so both levels count toward one
    // night.
    class_5838 status = ((ServerLevelAccessor) overworld).gmn$sleepStatus();
    List<class_3222> players = pool(server);
    // update returns false when the counts did not change, and then nothing is announced.
    if (players.isEmpty() || !status.method_33814(players)) return;
    if (!overworld.method_33144()) return;
    // As in vanilla, a singleplayer world not opened to LAN gets no message.
    if (server.method_3724() && !server.method_3860()) return;

    // The percentage comes from the overworld's rules, since that is the night being skipped.
    int percentage = overworld.method_8450().method_8356(class_1928.field_28357);
    class_2561 message = status.method_33812(percentage)
        ? class_2561.method_43471("sleep.skipping_night")
        : class_2561.method_43469("sleep.players_sleeping",
            status.method_33815(), status.method_33816(percentage));
    // true shows the message on the action bar rather than in chat.
    for (class_3222 player : players) player.method_7353(message, true);
  }

  // Wakes every sleeping player in the pocket dimension.
  public static void wakePockets(MinecraftServer server) {
    class_3218 pocket = server.method_3847(PocketUrns.POCKET_LEVEL);
    if (pocket == null) return;
    // The sleepers are collected into a list first, so waking them does not change the list being
    // walked.
    pocket.method_18456().stream().filter(class_1309::method_6113).toList()
        .forEach(player -> player.method_7358(false, false));
  }
}
