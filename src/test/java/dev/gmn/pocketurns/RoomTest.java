package dev.gmn.pocketurns;

import static dev.gmn.pocketurns.PocketUrns.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.*;

class RoomTest {
    @TempDir
    Path save;
    Host h;
    static final class_2338 U = new class_2338(0, 64, 0);
    static final class_2680 STONE = class_2246.field_10340.method_9564();
    static final class_6880<class_1291> LIFT = class_1294.field_5902, SLOW = class_1294.field_5906;
    static final class_1657.Message SEALED = new class_1657.Message(class_2561.method_43471("message.pocket_urns.sealed"), true);

    @BeforeEach
    void start() {
        h = new Host(save);
    }

    @AfterEach
    void stop() {
        h.server.stop();
    }

    @Test
    void tenTicksOnAnUrnSealThePlayerIntoItsRoom() {
        class_3222 p = h.player("Ann");
        urn(p, 0, 0);
        h.stand(p, U, 9);
        assertSame(h.overworld(), p.method_37908());
        assertEquals(1, starts());
        h.stand(p, U, 1);
        at(p, h.pocket(), 3.5, 64, 0.5);
        room(0, 0, UrnColor.NATURAL);
    }

    @Test
    void theBeamLiftsThePlayerAndTheMouthSendsThemBackOntoTheUrn() {
        class_3222 p = h.player("Ann");
        urn(p, 0, 2);
        h.stand(p, U, 10);
        h.server.tick(40);
        tp(p, 0.5, 64, 0.5);
        h.server.tick(1);
        assertFalse(p.method_6112(LIFT).method_5592());
        assertTrue(p.method_6059(SLOW));
        tp(p, 0.5, 95, 0.5);
        h.server.tick(1);
        rim(p, 0.5, 65.5 + 0.05);
        assertFalse(p.method_6059(LIFT) || p.method_6059(SLOW));
    }

    @Test
    void aChargeNeedsTenTicksInARowOnOneUrnAStepOffAndNoCooldown() {
        class_3222 p = h.player("Ann");
        urn(p, 0, 0);
        class_2338 b = urn(p, 4, 0);
        h.stand(p, U, 5);
        h.stand(p, b, 5);
        off(p);
        h.stand(p, b, 5);
        off(p);
        h.stand(p, b, 9);
        assertSame(h.overworld(), p.method_37908());
        h.stand(p, b, 1);
        // Entering starts a 40-tick cooldown: the mouth lets the player out on its 40th tick.
        tp(p, 128.5, 74, 0.5);
        h.server.tick(39);
        assertSame(h.pocket(), p.method_37908());
        h.server.tick(1);
        rim(p, 4.5, 64.75 + 0.05);
        // Leaving starts one too: a charge in it has no start sound, is lost and needs a step-off.
        off(p);
        h.stand(p, b, 10);
        h.stand(p, b, 40);
        assertSame(h.overworld(), p.method_37908());
        assertEquals(4, starts());
        off(p);
        h.stand(p, b, 10);
        assertSame(h.pocket(), p.method_37908());
        // After leaving, standing on the rim past the cooldown starts no charge.
        h.server.tick(40);
        tp(p, 128.5, 74, 0.5);
        h.server.tick(1);
        h.stand(p, b, 60);
        assertSame(h.overworld(), p.method_37908());
    }

    @Test
    void aNewServerForgetsTheLastServersChargesAndCooldowns() {
        com.mojang.authlib.GameProfile ann = new com.mojang.authlib.GameProfile(UUID.randomUUID(), "Ann");
        class_3222 p = new class_3222(h.server, h.overworld(), ann);
        h.server.method_3760().add(p);
        urn(p, 0, 0);
        h.stand(p, U, 10);
        h.server.stop();
        h = new Host(save);
        p = new class_3222(h.server, h.overworld(), ann);
        h.server.method_3760().add(p);
        urn(p, 0, 0);
        h.stand(p, U, 9);
        assertSame(h.overworld(), p.method_37908());
        h.stand(p, U, 1);
        assertSame(h.pocket(), p.method_37908());
    }

    @Test
    void theEntryRuleKeepsOthersOutOfTheRoom() {
        class_3222 ann = h.player("Ann"), bob = h.player("Bob");
        urn(ann, 0, 0);
        h.stand(ann, U, 10);
        h.server.method_3767().method_20746(UrnAccess.ENTRY).set(UrnAccess.Entry.OWNER, h.server);
        h.stand(bob, U, 10);
        rim(bob, 0.5, 64.75);
        assertEquals(List.of(SEALED), bob.messages());
        tp(bob, 3.5, 64, 0.5);
        h.server.tick(1);
        rim(bob, 0.5, 64.75 + 0.05);
        assertEquals(List.of(SEALED, SEALED), bob.messages());
        at(ann, h.pocket(), 3.5, 64, 0.5);
    }

    @Test
    void eachTierBuildsItsRoomAndAnUpgradeOrADyeRebuildsIt() {
        class_3222 ann = h.player("Ann");
        urn(ann, 0, 0);
        class_3218 w = h.pocket();
        // Foreign blocks on the arrival spot and in tier 0's wall; a stray room block outside tier 1's walls.
        w.method_8501(new class_2338(3, 64, 0), STONE);
        w.method_8501(new class_2338(8, 64, 0), STONE);
        w.method_8501(new class_2338(13, 64, 13), POCKET_EXIT.method_9564());
        enter(0, UrnColor.NATURAL);
        use(ann, ENDER_SLIP);
        enter(1, UrnColor.NATURAL);
        use(ann, class_7923.field_41178.get(class_2960.method_60656("red_dye")));
        enter(1, UrnColor.RED);
        use(ann, GILDED_SLIP);
        enter(2, UrnColor.RED);
        assertSame(STONE, w.method_8320(new class_2338(3, 64, 0)));
        assertSame(STONE, w.method_8320(new class_2338(8, 64, 0)));
    }

    @Test
    void leavingFallsBackToASafeSpotNearTheUrnThenToWorldSpawn() {
        class_3218 o = h.overworld();
        o.setSpawnPos(new class_2338(50, 70, 50));
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) o.method_8501(new class_2338(x, 63, z), STONE);
        class_3222 p = h.player("Ann");
        urn(p, 0, 2);
        h.stand(p, U, 10);
        // Stone over the urn's top blocks the rim: the nearest safe spot on the floor.
        o.method_8501(U.method_10086(2), STONE);
        out(p);
        at(p, o, -0.5, 64, 0.5);
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) o.method_8650(new class_2338(x, 63, z), false);
        // No floor, and a second stone on the first: nothing near is safe, so world spawn.
        o.method_8501(U.method_10086(3), STONE);
        out(p);
        at(p, o, 50.5, 70, 50.5);
        // The urn is gone (the rim free): world spawn.
        o.method_8650(U, false);
        o.method_8650(U.method_10086(2), false);
        o.method_8650(U.method_10086(3), false);
        out(p);
        at(p, o, 50.5, 70, 50.5);
    }

    @Test
    void theRoomKeepsPlayersInBoundsAndLiftsOnlyInTheBeamColumn() {
        class_3222 p = h.player("Ann");
        urn(p, 0, 0);
        h.stand(p, U, 10);
        class_3218 w = h.pocket();
        // One block of slack past the widest wall; beyond it, or below the floor, back to the arrival spot.
        tp(p, 8.5, 64, 0.5);
        h.server.tick(1);
        at(p, w, 8.5, 64, 0.5);
        tp(p, 9.5, 64, 0.5);
        h.server.tick(1);
        at(p, w, 3.5, 64, 0.5);
        tp(p, 0.5, 62.9, 0.5);
        h.server.tick(1);
        at(p, w, 3.5, 64, 0.5);
        // A block in the beam: its top is the bottom of the beam.
        w.method_8501(U.method_10086(2), STONE);
        class_3222 on = h.player("On"), flying = h.player("Fly"), under = h.player("Under"), aside = h.player("Aside");
        tp(on, 0.5, 67, 0.5);
        tp(flying, 0.5, 67, 0.5);
        flying.method_31549().field_7479 = true;
        tp(under, 0.5, 64, 0.5);
        tp(aside, 1.5, 67, 0.5);
        h.server.tick(1);
        assertTrue(on.method_6059(LIFT));
        assertFalse(flying.method_6059(LIFT) || under.method_6059(LIFT) || aside.method_6059(LIFT));
        // Outside any built room: world spawn.
        tp(on, 7 * 128 + 0.5, 64, 0.5);
        h.server.tick(1);
        at(on, h.overworld(), 0.5, 64, 0.5);
    }

    @Test
    void theMostRecentlyEnteredRoomsUpToTheLoadLimitHoldChunkTickets() {
        class_3222 ann = h.player("Ann");
        for (int i = 0; i < 3; i++) h.stand(h.player("P"), urn(ann, 4 * i, 0), 10);
        limit(2);
        assertEquals(chunks(2, 1), tickets());
        // Room 0 entered again.
        h.stand(h.player("Q"), U, 10);
        limit(2);
        assertEquals(chunks(0, 2), tickets());
        limit(1);
        assertEquals(chunks(0), tickets());
        h.server.stop();
        assertEquals(Set.of(), tickets());
    }

    /** Stone under (x, 64, 0), and the player places an urn of the tier on it. */
    class_2338 urn(class_3222 p, int x, int tier) {
        class_2338 pos = new class_2338(x, 64, 0);
        h.overworld().method_8501(pos.method_10074(), STONE);
        class_1799 stack = new class_1799(URN_ITEM);
        UrnData.setTier(stack, tier);
        Host.place(p, pos, stack);
        return pos;
    }

    void use(class_3222 p, class_1792 item) {
        p.method_6122(class_1268.field_5808, new class_1799(item));
        p.useItemOn(class_1268.field_5808, U, class_2350.field_11036);
    }

    /** A new player seals urn U; they land beside the stone at (3, 64, 0) in room 0, built to the tier. */
    void enter(int tier, UrnColor color) {
        class_3222 p = h.player("P");
        h.stand(p, U, 10);
        at(p, h.pocket(), 2.5, 64, -0.5);
        room(0, tier, color);
    }

    /** Every cell around room n is as the tier's plan says (stone is foreign and left alone); the biome is the color's. */
    void room(int n, int tier, UrnColor color) {
        class_3218 w = h.pocket();
        RoomShape s = RoomShape.of(tier);
        class_2338 c = PocketRooms.center(n);
        int r = s.maxRadius() + 2;
        for (int y = -1; y <= s.height() + 2; y++) for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) {
            class_2680 state = w.method_8320(c.method_10069(x, y, z));
            if (state == STONE) continue;
            class_2680 want = switch (s.cell(x, y, z)) {
                case SHELL -> POCKET_SHELL.method_9564().method_11657(PocketShellBlock.COLOR, color)
                        .method_11657(PocketWallBlock.PATTERN, s.pattern(x, y, z)).method_11657(PocketWallBlock.SLOT, s.slot(x, y, z));
                case SEAL -> POCKET_EXIT.method_9564().method_11657(PocketShellBlock.COLOR, color);
                case PORTAL -> POCKET_SKYLIGHT.method_9564();
                default -> class_2246.field_10124.method_9564();
            };
            assertSame(want, state, x + " " + y + " " + z);
        }
        assertTrue(w.method_8320(c.method_10086(new int[] {9, 19, 31}[tier])).method_27852(POCKET_SKYLIGHT));
        assertTrue(w.method_8320(c.method_10074()).method_27852(POCKET_EXIT));
        class_2960 biome = class_2960.method_60655(MOD_ID, "room_" + color.method_15434());
        assertTrue(w.method_23753(c.method_10069(35, 0, 35)).method_40225(class_5321.method_29179(class_7924.field_41236, biome)));
    }

    /** Once the cooldown is over, the player rises out of room 0's (tier 2) mouth. */
    void out(class_3222 p) {
        h.server.tick(40);
        tp(p, 0.5, 95, 0.5);
        h.server.tick(1);
    }

    long starts() {
        return h.overworld().sounds().stream().filter(s -> s.sound() == class_3417.field_23116).count();
    }

    void off(class_3222 p) {
        p.setOnGround(false);
        h.server.tick(1);
    }

    void tp(class_3222 p, double x, double y, double z) {
        p.method_48105(h.pocket(), x, y, z, Set.of(), 0, 0);
    }

    static void at(class_3222 p, class_3218 w, double x, double y, double z) {
        assertSame(w, p.method_37908());
        assertEquals(List.of(x, y, z), List.of(p.method_23317(), p.method_23318(), p.method_23321()));
    }

    /** In the overworld above the urn at (x, 64, 0). */
    void rim(class_3222 p, double x, double y) {
        at(p, h.overworld(), x, y, 0.5);
    }

    void limit(int n) {
        h.server.method_3767().method_20746(LOAD_LIMIT).method_35236(n, h.server);
        h.server.tick(20);
    }

    Set<List<Integer>> tickets() {
        return h.pocket().method_14178().tickets().stream().map(t -> List.of(t.pos().field_9181, t.pos().field_9180))
                .collect(Collectors.toSet());
    }

    /** A tier-0 room n holds chunks x 8n-1..8n, z -1..0. */
    static Set<List<Integer>> chunks(int... rooms) {
        Set<List<Integer>> out = new HashSet<>();
        for (int n : rooms) for (int x = 8 * n - 1; x <= 8 * n; x++) for (int z = -1; z <= 0; z++) out.add(List.of(x, z));
        return out;
    }
}
