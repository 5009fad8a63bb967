/*
 * Checks the urn access rules, the trust list and the room store on a running server. Chat
 * commands change whom an owner trusts. The pickup and entry game rules decide who may pick up an
 * urn or enter its room. The store and those rules come back after a restart or load from an older
 * saved layout. Each test starts a Host on its own temporary save, places urns through Host.place
 * and reads state back through PocketRooms and the server's game rules. The helpers turn several
 * players' checks or messages into one string or list.
 */
package dev.gmn.pocketurns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dev.gmn.pocketurns.UrnAccess.Entry;
import dev.gmn.pocketurns.UrnAccess.Pickup;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

class AccessStoreTest {
    /**
     * placeUrn puts stone under this cell first, so the placement has a top face to click against.
     */
    private static final class_2338 URN = new class_2338(0, 70, 0);
    /** Older store rooms: BuiltRadius, BuiltHeight, the tier that radius stands for. */
    private static final int[][] OLD = {{15, 9, 1}, {23, 12, 2}, {9, 7, 0}};

    /**
     * JUnit gives each test a fresh directory, so every Host starts from an empty save unless the
     * test writes files into it first.
     */
    @TempDir
    Path save;

    @Test
    void urnCommandsChangeTheRunnersTrustThatTheEntryRuleReads() throws Exception {
        Host host = new Host(save);
        class_3222 alice = host.player("Alice"), bob = host.player("Bob"), carl = host.player("Carl");
        // The result counts the players changed: 1 for a new trust, and 0 when Bob is already
        // trusted or the runner names themselves; a name no player has throws instead.
        assertEquals(1, alice.runCommand("urn trust Bob"));
        assertEquals(0, alice.runCommand("urn trust Bob"));
        assertEquals(0, alice.runCommand("urn trust Alice"));
        assertThrows(CommandSyntaxException.class, () -> alice.runCommand("urn trust Nobody"));
        // "urn trusted" returns how many names it lists: 1 here, and 0 once Bob is untrusted.
        assertEquals(1, alice.runCommand("urn trusted"));
        assertEquals(Map.of(bob.method_5667(), "Bob"), host.rooms().trusted(alice.method_5667()));

        // Under TRUSTED, ten ticks on the urn leave Carl in the overworld with the sealed message,
        // while trusted Bob is carried into the pocket level.
        host.server.method_3767().method_20746(UrnAccess.ENTRY).set(Entry.TRUSTED, host.server);
        placeUrn(host, alice);
        host.stand(carl, URN, 10);
        host.stand(bob, URN, 10);
        assertEquals(class_1937.field_25179, carl.method_37908().method_27983());
        assertEquals(List.of("message.pocket_urns.sealed"), said(carl));
        assertEquals(PocketUrns.POCKET_LEVEL, bob.method_37908().method_27983());

        assertEquals(1, alice.runCommand("urn untrust Bob"));
        assertEquals(0, alice.runCommand("urn trusted"));
        // Each message reads as its translation key followed by its arguments in brackets, and
        // messages come in the order the commands ran.
        assertEquals(List.of("commands.pocket_urns.trust[1]", "commands.pocket_urns.trust[0]",
                "commands.pocket_urns.trust[0]", "commands.pocket_urns.trusted[Bob]",
                "commands.pocket_urns.untrust[1]", "commands.pocket_urns.trusted.none"), said(alice));
    }

    @Test
    void accessFollowsEachRuleValueForOwnerOperatorTrustedAndOthers() throws Exception {
        Host host = new Host(save);
        class_3222 owner = host.player("Alice"), op = host.player("Op"), friend = host.player("Bob");
        List<class_3222> who = List.of(owner, op, friend, host.player("Carl"));
        // Permission level 2 is what makes this player count as an operator in the access checks.
        op.setPermissionLevel(2);
        owner.runCommand("urn trust Bob");
        placeUrn(host, owner);
        PocketRooms rooms = host.rooms();
        PocketRooms.Room room = rooms.room(0);
        class_1928 rules = host.server.method_3767();
        for (Pickup value : Pickup.values()) {
            rules.method_20746(UrnAccess.PICKUP).set(value, host.server);
            // Letters follow the list order owner, op, friend, Carl: OWNER limits pickup to the
            // owner and the operator, and every other value lets all four.
            assertEquals(value == Pickup.OWNER ? "TTFF" : "TTTT", flags(who, p -> UrnAccess.canPickUp(p, room)));
        }
        // Indexed by ordinal, so these strings follow Entry's declaration order: all four, all but
        // the stranger, then owner and operator only.
        String[] entry = {"TTTT", "TTTF", "TTFF"};
        for (Entry value : Entry.values()) {
            rules.method_20746(UrnAccess.ENTRY).set(value, host.server);
            assertEquals(entry[value.ordinal()], flags(who, p -> UrnAccess.canEnter(p, room, rooms)), value.name());
        }
    }

    @Test
    void aRestartedServerGetsItsRoomsTrustAndRulesBack() throws Exception {
        Host host = new Host(save);
        class_3222 alice = host.player("Alice"), bob = host.player("Bob");
        placeUrn(host, alice);
        host.stand(alice, URN, 10);
        alice.runCommand("urn trust Bob");
        class_1928 rules = host.server.method_3767();
        rules.method_20746(UrnAccess.PICKUP).set(Pickup.EVERYONE, host.server);
        rules.method_20746(UrnAccess.ENTRY).set(Entry.OWNER, host.server);
        rules.method_20746(PocketUrns.KEEP_DROPS).method_20758(false, host.server);
        rules.method_20746(PocketUrns.LOAD_LIMIT).method_35236(7, host.server);
        // Snapshot taken before stop; after the restart the reloaded store must serialise to an
        // equal tag.
        class_2487 store = host.rooms().saveToTag();
        host.server.stop();

        // level.dat's GameRules tag holds vanilla rules but no pocket_urns: key, yet the last
        // assertion reads the mod's four values back after the restart.
        class_2487 level = class_2507.read(save.resolve("level.dat")).method_10562("GameRules");
        assertTrue(level.method_10545("keepInventory"));
        assertEquals(List.of(), level.method_10541().stream().filter(k -> k.startsWith("pocket_urns:")).toList());

        host = new Host(save);
        PocketRooms rooms = host.rooms();
        assertEquals(store, rooms.saveToTag());
        // The urn item was placed without a tier, so the room is built at tier 0.
        assertEquals(List.of(alice.method_5667(), 0), List.of(rooms.room(0).owner(), rooms.room(0).builtTier()));
        assertEquals(List.of(0), rooms.loadCandidates());
        assertEquals(Map.of(bob.method_5667(), "Bob"), rooms.trusted(alice.method_5667()));
        assertEquals("everyone owner false 7", rules(host.server));
    }

    @Test
    void anOlderStoreLoadsBoxRoomsAndKnownRuleNamesAndReadsBackAfterARestart() throws Exception {
        UUID alice = UUID.randomUUID(), bob = UUID.randomUUID();
        class_2499 rooms = new class_2499();
        for (int n = 0; n < 3; n++) {
            class_2487 room = new class_2487();
            room.method_10569("Room", n);
            room.method_10582("Dimension", "minecraft:overworld");
            // Positions are stored as the packed long form of the block position.
            room.method_10544("Position", new class_2338(n * 4, 70, 0).method_10063());
            room.method_10582("Id", UUID.randomUUID().toString());
            room.method_10569("Tier", n);
            room.method_10569("BuiltRadius", OLD[n][0]);
            room.method_10569("BuiltHeight", OLD[n][1]);
            // LastEntered runs 1, 2, 3, so room 2 is the most recent; the expected candidates [2,
            // 0] leave out room 1, the one listed under Carried.
            room.method_10544("LastEntered", n + 1);
            room.method_10582("Owner", alice.toString());
            rooms.add(room);
        }
        class_2487 trust = new class_2487(), legacy = new class_2487(), data = new class_2487();
        trust.method_10582("Owner", alice.toString());
        trust.method_10582("Player", bob.toString());
        trust.method_10582("Name", "Bob");
        legacy.method_10582("Pickup", "EVERYONE");
        // An entry value no constant has, which must not override the pocket_urns:entry value
        // written into level.dat below.
        legacy.method_10582("Entry", "sometimes");
        legacy.method_10569("LoadLimit", 99);
        data.method_10566("Rooms", rooms);
        data.method_10566("Trust", new class_2499());
        // Type 10 is the compound tag id, so this fetches the empty list just added and fills it
        // with the trust record.
        data.method_10554("Trust", 10).add(trust);
        data.method_10539("Carried", new int[] {1});
        data.method_10566("LegacyRules", legacy);
        write(data, "data", "data/pocket_urns/rooms.dat");
        class_2487 older = new class_2487();
        older.method_10582("pocket_urns:entry", "OWNER");
        write(older, "GameRules", "level.dat");

        // Load, check, save, restart and compare, then check again: the upgraded store must
        // survive its own round trip unchanged.
        Host host = new Host(save);
        checkOlderStore(host, alice, bob);
        class_2487 store = host.rooms().saveToTag();
        host.server.stop();
        host = new Host(save);
        assertEquals(store, host.rooms().saveToTag());
        checkOlderStore(host, alice, bob);
    }

    @Test
    void aDedicatedServersFirstStartLoadsNoRoomsAndKeepsNoDrops() {
        // A dedicated server's first start gives keep-drops false and load limit 0, unlike the
        // integrated defaults true and 4.
        assertEquals("owner everyone false 0", rules(new Host(save, true).server));
    }

    /**
     * Each old room maps to the tier in OLD, keeps its height and gets maxRadius one less than its
     * old radius: {15, 9, 1} gives tier 1, height 9, maxRadius 14.
     */
    private static void checkOlderStore(Host host, UUID alice, UUID bob) {
        PocketRooms rooms = host.rooms();
        for (int n = 0; n < 3; n++) {
            RoomShape shape = rooms.builtShape(n);
            assertEquals(List.of(OLD[n][2], OLD[n][1], OLD[n][0] - 1, alice),
                    List.of(rooms.room(n).builtTier(), shape.height(), shape.maxRadius(), rooms.room(n).owner()));
        }
        assertEquals(List.of(2, 0), rooms.loadCandidates());
        assertEquals(Map.of(bob, "Bob"), rooms.trusted(alice));
        // Pickup comes from the legacy EVERYONE, entry from level.dat's OWNER, keep-drops keeps
        // its default, and the legacy limit 99 is capped to 64.
        assertEquals("everyone owner true 64", rules(host.server));
    }

    private static void placeUrn(Host host, class_3222 owner) {
        host.overworld().method_8501(URN.method_10074(), class_2246.field_10340.method_9564());
        Host.place(owner, URN, new class_1799(PocketUrns.URN_ITEM));
    }

    private void write(class_2487 tag, String under, String file) throws Exception {
        class_2487 root = new class_2487();
        root.method_10566(under, tag);
        // A fresh temporary save has no data/pocket_urns folder, so parents are created before
        // writing.
        java.nio.file.Files.createDirectories(save.resolve(file).getParent());
        class_2507.write(root, save.resolve(file));
    }

    /**
     * Order is pickup, entry, keep-drops, load limit, matching the expected strings such as
     * "everyone owner false 7".
     */
    private static String rules(MinecraftServer server) {
        class_1928 rules = server.method_3767();
        return rules.method_20746(UrnAccess.PICKUP).get() + " " + rules.method_20746(UrnAccess.ENTRY).get() + " "
                + rules.method_8355(PocketUrns.KEEP_DROPS) + " " + rules.method_8356(PocketUrns.LOAD_LIMIT);
    }

    private static String flags(List<class_3222> players, Predicate<class_3222> test) {
        // One letter per player in list order, T where the check passes; owner and operator
        // passing alone gives "TTFF".
        return players.stream().map(p -> test.test(p) ? "T" : "F").reduce("", String::concat);
    }

    private static List<String> said(class_3222 player) {
        return player.messages().stream().map(m -> m.text().getString()).toList();
    }
}
