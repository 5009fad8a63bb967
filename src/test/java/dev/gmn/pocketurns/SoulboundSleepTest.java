/*
 * Checks the mod's server-side rules against a Host that builds a server, worlds and named players
 * over a temporary save folder. It covers which urns survive a death, which blocks, entities and
 * item uses are refused to a player, how Soulbound's helpers hand urns back and spot copies, how
 * the urn compass picks its target, how pocket sleepers join the overworld's night and when a room
 * can be a respawn point. Each test makes its own Host, so rooms and ids never carry over between
 * tests. The helpers urn, placed, id and last build bound or unbound urn stacks, place rooms and
 * read results back.
 */
package dev.gmn.pocketurns;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.*;

class SoulboundSleepTest {
    /**
     * The two results the interaction calls return in these tests; a refusal is compared against
     * FAIL and an allowed action against PASS.
     */
    static final class_1269 PASS = class_1269.field_5811, FAIL = class_1269.field_5814;
    /**
     * JUnit supplies a new empty folder for each test, used as that test's save directory.
     */
    @TempDir
    Path save;

    /**
     * Without an id the stack is unbound, and placing it creates a new room, which placed relies
     * on.
     */
    private static class_1799 urn(UUID id) {
        class_1799 stack = new class_1799(PocketUrns.URN_ITEM);
        if (id != null) UrnData.setUrnId(stack, id);
        return stack;
    }

    /**
     * Puts class_2246.field_10340 at pos.method_10074() before placing, then places an unbound urn
     * at x, 64, 0 and returns the id its new block entity was given; callers pass different x
     * values so each room has its own spot.
     */
    private static UUID placed(class_3222 player, int x) {
        class_2338 pos = new class_2338(x, 64, 0);
        player.method_37908().method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        Host.place(player, pos, urn(null));
        return ((UrnBlockEntity) player.method_37908().method_8321(pos)).getUrnId();
    }

    /**
     * Reads the urn id of whatever stack sits in the slot; the tests use it to confirm which id
     * survived where.
     */
    private static UUID id(class_1661 inventory, int slot) {
        return UrnData.getUrnId(inventory.method_5438(slot));
    }

    /**
     * Fails unless the newest message was sent with the overlay flag, then returns its text, which
     * for the sleep messages is the key with its arguments, such as sleep.players_sleeping[1, 2].
     */
    private static String last(class_3222 player) {
        List<class_1657.Message> messages = player.messages();
        assertTrue(messages.get(messages.size() - 1).overlay());
        return messages.get(messages.size() - 1).text().getString();
    }

    @Test
    void urnsOutliveDeathOncePerIdUnlessTheirRoomIsPlaced() {
        Host host = new Host(save);
        class_3222 player = host.player("Alex");
        // standing belongs to the room placed at x 9, while kept is a fresh id with no room; slot
        // 9 gets a second urn with the same kept id.
        UUID standing = placed(player, 9), kept = UUID.randomUUID();
        class_1661 inventory = player.method_31548();
        class_1799 slip = new class_1799(PocketUrns.ENDER_SLIP);
        inventory.method_5447(3, slip);
        inventory.method_5447(7, urn(kept));
        inventory.method_5447(9, urn(kept));
        inventory.method_5447(12, urn(standing));

        // die() returns the respawned player. Only the slip is dropped; the urn in slot 7
        // reappears in slot 7, while the duplicate kept urn in slot 9 and the placed room's urn in
        // slot 12 are gone without being dropped.
        class_3222 fresh = player.die();
        assertNotSame(player, fresh);
        assertEquals(List.of(slip), host.overworld().droppedItems());
        inventory = fresh.method_31548();
        assertEquals(kept, id(inventory, 7));
        for (int slot : new int[] {3, 9, 12}) assertTrue(inventory.method_5438(slot).method_7960(), "slot " + slot);

        // keepInventory: the game keeps everything, the mod takes nothing away, not even a placed room's urn.
        host.server.method_3767().method_20746(class_1928.field_19389).method_20758(true, host.server);
        // Slot 12 gets the placed room's urn back so the second death can show it is kept this
        // time.
        inventory.method_5447(12, urn(standing));
        inventory = fresh.die().method_31548();
        assertEquals(kept, id(inventory, 7));
        assertEquals(standing, id(inventory, 12));
    }

    @Test
    void urnAndPocketBlocksAndGuardedTargetsRefuseThePlayer() {
        Host host = new Host(save);
        class_3222 player = host.player("Alex");
        class_3218 world = host.overworld();
        class_2338 pos = new class_2338(0, 70, 0);
        for (class_2248 block : List.of(PocketUrns.URN, PocketUrns.URN_TOP, PocketUrns.POCKET_SHELL,
                PocketUrns.POCKET_EXIT, PocketUrns.POCKET_SKYLIGHT, class_2246.field_10340)) {
            // field_10340 is the unguarded control: it gives PASS, breaks and is gone, which shows
            // the refusals come from the guarded blocks and not from the player.
            boolean guarded = block != class_2246.field_10340;
            world.method_8501(pos, block.method_9564());
            assertEquals(guarded ? FAIL : PASS, player.attackBlock(pos, class_2350.field_11036), block.method_9539());
            assertEquals(!guarded, player.breakBlock(pos), block.method_9539());
            assertEquals(guarded, world.method_8320(pos).method_27852(block), block.method_9539());
        }

        class_1533 frame = new class_1533(world);
        // With an empty hand the frame is usable, so the FAIL results below come from the urn held
        // in hand field_5808.
        assertEquals(PASS, player.interact(frame, class_1268.field_5808));
        player.method_6122(class_1268.field_5808, urn(UUID.randomUUID()));
        // While a bound urn is held, every target here refuses except another player, which gives
        // PASS.
        for (class_1297 target : List.of(frame, new class_1531(world), new class_7298(world), host.player("Bo"))) {
            assertEquals(target instanceof class_3222 ? PASS : FAIL, player.interact(target, class_1268.field_5808));
        }
        // The urn sits only in hand field_5808, so using the other hand on the same frame is
        // allowed.
        assertEquals(PASS, player.interact(frame, class_1268.field_5810));

        world.method_8501(pos, class_2246.field_42752.method_9564());
        // Using the held urn on this block fails and leaves the urn in hand; with the hand emptied
        // the same use passes, tying the refusal to the urn.
        assertEquals(FAIL, player.useItemOn(class_1268.field_5808, pos, class_2350.field_11036));
        assertFalse(player.method_5998(class_1268.field_5808).method_7960());
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        assertEquals(PASS, player.useItemOn(class_1268.field_5808, pos, class_2350.field_11036));
    }

    @Test
    void urnHelpersHandBackAndSpotCopies() {
        Host host = new Host(save);
        class_3222 player = host.player("Alex");
        UUID standing = placed(player, 9), held = UUID.randomUUID(), second = UUID.randomUUID();
        class_1661 inventory = player.method_31548();
        // Slot 4 is made the selected slot, so the first returned urn lands there.
        inventory.field_7545 = 4;

        class_1799 given = urn(held);
        // returnToPlayer stores a different stack object than the one passed in, with the same id.
        assertTrue(Soulbound.returnToPlayer(player, given));
        assertNotSame(given, inventory.method_5438(4));
        assertEquals(held, id(inventory, 4));
        // Slot 4 is taken, so the second urn goes to slot 0.
        assertTrue(Soulbound.returnToPlayer(player, urn(second)));
        assertEquals(second, id(inventory, 0));
        // Fills every empty slot from 0 to 35 so the inventory has no free slot left.
        for (int slot = 0; slot < 36; slot++) {
            if (inventory.method_5438(slot).method_7960()) inventory.method_5447(slot, new class_1799(PocketUrns.ENDER_SLIP));
        }
        player.setCreative(true); // a full inventory does not use up a creative player's urn
        assertTrue(Soulbound.returnToPlayer(player, urn(standing)));
        // With no slot free, the creative player's urn ends up in
        // player.field_7512.method_34255().
        assertEquals(standing, UrnData.getUrnId(player.field_7512.method_34255()));
        // A further urn with a fresh id is now refused and returnToPlayer gives false.
        assertFalse(Soulbound.returnToPlayer(player, urn(UUID.randomUUID())));

        // given itself is not in the inventory but its id is, in slot 4, so the player holds a
        // copy of it; the slot 4 stack is not counted as a copy of itself.
        assertTrue(Soulbound.holdsCopy(player, given));
        assertFalse(Soulbound.holdsCopy(player, inventory.method_5438(4)));
        assertFalse(Soulbound.isCopy(player, inventory.method_5438(4)));
        // A loose stack with the id of the room placed at x 9 counts as a copy, while an unbound
        // urn never does.
        assertTrue(Soulbound.isCopy(player, urn(standing)));
        assertFalse(Soulbound.isCopy(player, urn(null)));
        assertFalse(Soulbound.holdsCopy(player, urn(null)));
    }

    @Test
    void compassTracksTheOwnNearestPlacedUrnAndMarksMissingRoomsCarried() {
        Host host = new Host(save);
        class_3222 player = host.player("Alex");
        placed(player, 40);
        placed(player, 6);
        placed(host.player("Bo"), 2);
        class_1799 compass = new class_1799(PocketUrns.URN_COMPASS);
        player.method_31548().method_5447(20, compass);
        // Nine ticks leave the compass without a target; the first loop pass adds one more tick
        // and only then is the target set, while each later pass waits ten.
        host.server.tick(9);
        assertNull(compass.method_57824(class_9334.field_49614));
        // Traced: after 10 ticks it points at the urn at x 6; that urn is removed and 10 ticks
        // later it points at x 40; once that is removed too it goes back to null (x -1 means
        // none). Bo's urn at x 2 is never chosen.
        for (int x : new int[] {6, 40, -1}) {
            host.server.tick(x == 6 ? 1 : 10);
            assertEquals(x < 0 ? null : new class_9291(Optional.of(class_4208.method_19443(class_1937.field_25179,
                    new class_2338(x, 64, 0))), false), compass.method_57824(class_9334.field_49614));
            if (x > 0) host.overworld().method_8650(new class_2338(x, 64, 0), false);
        }
        // Rooms 0 and 1 are Alex's two rooms, created first; removing their urn blocks directly
        // marks them Carried, while Bo's room 2, still placed, is not listed.
        assertArrayEquals(new int[] {0, 1}, host.rooms().saveToTag().method_10561("Carried"));
    }

    @Test
    void pocketSleepersShareTheOverworldNight() {
        Host host = new Host(save, true);
        class_3222 alex = host.player("Alex"), bo = host.player("Bo");
        placed(bo, 3);
        // After stand, Bo's world is the pocket, as asserted next, and his position there is the
        // bed he tries.
        host.stand(bo, new class_2338(3, 64, 0), 12);
        assertSame(host.pocket(), bo.method_37908());
        class_2338 bed = bo.method_24515();
        host.pocket().setTimeOfDay(13000);
        // Night in the pocket alone is not enough: with pocket time at 13000 and the overworld's
        // time not set, Bo is refused.
        assertFalse(bo.trySleep(bed));
        assertFalse(bo.method_6113());

        host.overworld().setTimeOfDay(13000);
        host.pocket().setTimeOfDay(0);
        // Now only the overworld is at night; Alex sleeps there and Bo, in the pocket, is told one
        // of two players sleeps, so pocket players count toward the overworld's total.
        assertTrue(alex.trySleep(new class_2338(0, 64, 0)));
        assertEquals("sleep.players_sleeping[1, 2]", last(bo));
        host.server.tick();
        assertTrue(alex.method_6113());
        // Bo can sleep although the pocket's own time is 0; once both sleep each gets the skipping
        // message, and one more tick wakes both and passes the overworld method_8530 check.
        assertTrue(bo.trySleep(bed));
        assertEquals("sleep.skipping_night", last(alex));
        assertEquals("sleep.skipping_night", last(bo));
        host.server.tick();
        assertFalse(alex.method_6113());
        assertFalse(bo.method_6113());
        assertTrue(host.overworld().method_8530());
    }

    @Test
    void respawnInARoomFollowsEntryAndNoRoomMeansNo() {
        Host host = new Host(save);
        class_3222 owner = host.player("Alex"), guest = host.player("Bo");
        class_2338 bed = PocketRooms.center(host.rooms().room(placed(owner, 3)));
        // By default a guest may respawn at the center of another player's room; with the entry
        // rule set to OWNER, the owner still may and the guest may not.
        assertTrue(PocketUrns.canRespawnInRoom(guest, bed));
        host.server.method_3767().method_20746(UrnAccess.ENTRY).set(UrnAccess.Entry.OWNER, host.server);
        assertFalse(PocketUrns.canRespawnInRoom(guest, bed));
        assertTrue(PocketUrns.canRespawnInRoom(owner, bed));
        // 128 blocks along x from the center lies outside this room, so even the owner is refused.
        assertFalse(PocketUrns.canRespawnInRoom(owner, bed.method_10069(128, 0, 0)));
    }
}
