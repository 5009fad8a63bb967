/*
 * Drives the urn block and item through a Host over a temporary save. Placing an urn binds it to a
 * room owned by the placer, tiers clamp and need headroom, slips upgrade and dyes or water recolor
 * both urn and room, and an empty hand picks the urn up as a stack that places back as the same
 * room. An older custom-data tag still loads, the block entity saves and restores its top once,
 * and a client display tick emits particles. start() gives each test a fresh Host, overworld and
 * player Alex, and stop() shuts that server down. check() ties the block state, block entity and
 * room record together for each result.
 */
package dev.gmn.pocketurns;

import static dev.gmn.pocketurns.UrnColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.*;

class UrnTest {
    @TempDir
    Path save;
    /**
     * Set anew by start() before every test.
     */
    Host host;
    class_3218 w;
    class_3222 alex;
    static final class_1268 MAIN = class_1268.field_5808;

    @BeforeEach
    void start() {
        host = new Host(save);
        w = host.overworld();
        alex = host.player("Alex");
    }

    @AfterEach
    void stop() {
        host.server.stop();
    }

    /**
     * Every test position shares y 64 and z 20 and differs only by x; callers space them three
     * apart, and pos.method_10074() gets class_2246.field_10340 before the urn goes in.
     */
    class_2338 at(int x) {
        class_2338 pos = new class_2338(x, 64, 20);
        w.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        return pos;
    }

    /**
     * Each null argument leaves that value unset on the stack, so placement picks its default,
     * which the first test shows to be tier 0 and NATURAL for a fresh room.
     */
    static class_1799 urn(Integer tier, UrnColor color, UUID id) {
        class_1799 stack = new class_1799(PocketUrns.URN_ITEM);
        if (tier != null) UrnData.setTier(stack, tier);
        if (color != null) UrnData.setColor(stack, color);
        if (id != null) UrnData.setUrnId(stack, id);
        return stack;
    }

    static class_1799 item(String id, int count) {
        return new class_1799(class_7923.field_41178.get(class_2960.method_60656(id)), count);
    }

    /**
     * The test's own stack object goes into the hand, so its count afterwards shows what the use
     * consumed.
     */
    static void use(class_3222 player, class_2338 pos, class_1799 stack) {
        player.method_6122(MAIN, stack);
        player.useItemOn(MAIN, pos, class_2350.field_11036);
    }

    /**
     * Compares the plain text of the latest message; in these tests that text is the translation
     * key, such as message.pocket_urns.not_owner.
     */
    static void msg(class_3222 player, String text) {
        assertEquals(text, player.messages().getLast().text().getString());
    }

    UrnBlockEntity be(class_2338 pos) {
        return (UrnBlockEntity) w.method_8321(pos);
    }

    /**
     * Two lookups: the block entity's urn id gives the room number, and the number gives the Room.
     */
    PocketRooms.Room room(class_2338 pos) {
        return host.rooms().room(host.rooms().room(be(pos).getUrnId()));
    }

    /** Block state, block entity and room agree on tier and color; the top stands exactly over a tall urn. */
    void check(class_2338 pos, int tier, UrnColor color) {
        class_2680 state = w.method_8320(pos);
        PocketRooms.Room room = room(pos);
        // Putting all seven values in one list makes a failure show every mismatch at once; the
        // last entry expects the top block above only when tier is 2.
        assertEquals(List.of(tier, color, tier, tier, color, pos, tier == 2),
                List.of(state.method_11654(UrnBlock.TIER), state.method_11654(UrnBlock.COLOR), be(pos).getTier(),
                        room.tier(), room.color(), room.anchor().pos(),
                        w.method_8320(pos.method_10084()).method_27852(PocketUrns.URN_TOP)));
    }

    /**
     * Serializes the rooms on every call and looks for the room number in the Carried int array.
     */
    boolean carried(UUID id) {
        int number = host.rooms().room(id);
        return Arrays.stream(host.rooms().saveToTag().method_10561("Carried")).anyMatch(n -> n == number);
    }

    @Test
    void placingAnUrnBindsItToANewRoomOwnedByThePlacer() {
        class_2338 a = at(0);
        // In survival an urn with nothing set makes a tier 0 NATURAL room owned by Alex and uses
        // up the held stack.
        Host.place(alex, a, urn(null, null, null));
        check(a, 0, NATURAL);
        assertEquals(alex.method_5667(), room(a).owner());
        assertTrue(alex.method_5998(MAIN).method_7960());
        alex.setCreative(true);
        class_2338 b = at(3);
        // In creative the stack's tier and color are kept, and the hand ends as the very instance
        // class_1799.field_8037.
        Host.place(alex, b, urn(2, RED, null));
        check(b, 2, RED);
        assertSame(class_1799.field_8037, alex.method_5998(MAIN));
    }

    @Test
    void placementClampsTakesTheRoomsTierNeedsHeadroomAndRebindsACopy() {
        class_2338 a = at(0), b = at(3), c = at(6), d = at(9);
        // Tier 5 is clamped to 2, the highest tier, so this urn is tall.
        Host.place(alex, a, urn(5, null, null));
        check(a, 2, NATURAL);
        UUID id = be(a).getUrnId();
        // An empty hand picks the urn at a up, so its room is no longer placed.
        use(alex, a, class_1799.field_8037);
        // A block over b leaves no headroom for a tall urn.
        w.method_8501(b.method_10084(), class_2246.field_10340.method_9564());
        class_1799 tall = urn(2, null, null), copy = urn(0, null, id);
        Host.place(alex, b, tall);
        // copy says tier 0 but carries the id of the tier 2 room, so it is placed as tier 2 and
        // fails at b too; b stays empty and neither stack is used up.
        Host.place(alex, b, copy);
        assertTrue(w.method_8320(b).method_26215());
        assertEquals(List.of(1, 1), List.of(tall.method_7947(), copy.method_7947()));
        // At c there is headroom, so the copy restores the same room as tier 2 and the room stops
        // being carried.
        Host.place(alex, c, copy);
        check(c, 2, NATURAL);
        assertEquals(id, be(c).getUrnId());
        assertFalse(carried(id));
        // Another stack with the same id, while the room stands at c, is rebound: it gets a new id
        // and a new tier 0 room owned by Alex, and c is left as it was.
        Host.place(alex, d, urn(0, null, id));
        assertNotEquals(id, be(d).getUrnId());
        check(d, 0, NATURAL);
        check(c, 2, NATURAL);
        assertEquals(alex.method_5667(), room(d).owner());
    }

    @Test
    void slipsUpgradeTheUrnAndItsRoom() {
        class_2338 a = at(0);
        Host.place(alex, a, urn(null, null, null));
        class_1799 ender = new class_1799(PocketUrns.ENDER_SLIP, 2);
        // An ender slip raises tier 0 to 1 and uses one of the two slips; a gilded slip then
        // raises 1 to 2.
        use(alex, a, ender);
        check(a, 1, NATURAL);
        assertEquals(1, ender.method_7947());
        class_1799 gilded = new class_1799(PocketUrns.GILDED_SLIP);
        use(alex, a, gilded);
        check(a, 2, NATURAL);
        assertTrue(gilded.method_7960());
        alex.setCreative(true);
        class_2338 b = at(3);
        Host.place(alex, b, urn(null, null, null));
        // In creative the upgrade happens but the slip count stays at 1.
        use(alex, b, ender);
        check(b, 1, NATURAL);
        assertEquals(1, ender.method_7947());
    }

    @Test
    void upgradeRefusalsKeepTheSlip() {
        class_2338 a = at(0), b = at(3);
        Host.place(alex, a, urn(null, null, null));
        class_1799 gilded = new class_1799(PocketUrns.GILDED_SLIP), ender = new class_1799(PocketUrns.ENDER_SLIP);
        // A gilded slip on tier 0 is refused; the message takes 1 and the ender slip's name as
        // arguments, and the urn is unchanged.
        use(alex, a, gilded);
        assertEquals(class_2561.method_43469("message.pocket_urns.wrong_slip", 1, ender.method_7964()),
                alex.messages().getLast().text());
        check(a, 0, NATURAL);
        class_3222 bob = host.player("Bob");
        // Bob does not own the room, so his slip is refused.
        use(bob, a, ender);
        msg(bob, "message.pocket_urns.not_owner");
        check(a, 0, NATURAL);
        Host.place(alex, b, urn(1, null, null));
        // Blocking the space above b makes tier 2 impossible, since a tier 2 urn is tall.
        w.method_8501(b.method_10084(), class_2246.field_10340.method_9564());
        use(alex, b, gilded);
        msg(alex, "message.pocket_urns.needs_headroom");
        check(b, 1, NATURAL);
        Host.place(alex, at(6), urn(2, null, null));
        // at(6) again only resets the same support block; a tier 2 urn cannot go higher.
        use(alex, at(6), gilded);
        msg(alex, "message.pocket_urns.max_tier");
        check(at(6), 2, NATURAL);
        // Every refusal kept its slip, so both counts are still 1.
        assertEquals(List.of(1, 1), List.of(gilded.method_7947(), ender.method_7947()));
    }

    @Test
    void dyesRecolorAndWaterResetsTheUrnAndItsRoom() {
        class_2338 a = at(0);
        Host.place(alex, a, urn(null, null, null));
        class_1799 red = item("red_dye", 2), water = item("water_bucket", 1);
        // Water on an urn that is already NATURAL does nothing, so the bucket is still water when
        // used later.
        use(alex, a, water);
        use(alex, a, red);
        check(a, 0, RED);
        // Dyeing an urn the color it already has changes nothing and uses no dye: 2 red dyes
        // become 1 after the first use and stay 1.
        use(alex, a, red);
        check(a, 0, RED);
        assertEquals(1, red.method_7947());
        // Water resets to NATURAL and the stack turns into class_1802.field_8705, still with count
        // 1.
        use(alex, a, water);
        check(a, 0, NATURAL);
        assertEquals(1, water.method_7947());
        assertTrue(water.method_31574(class_1802.field_8705));
    }

    @Test
    void anEmptyHandPicksTheUrnUpAndItPlacesBackAsTheSameRoom() {
        class_2338 a = at(0), b = at(3);
        Host.place(alex, a, urn(2, BLUE, null));
        UUID id = be(a).getUrnId();
        // The stack method_9574 gives for this urn is taken before pickup, to compare with what
        // the player receives.
        class_1799 picked = PocketUrns.URN.method_9574(w, a, w.method_8320(a));
        // Picking up removes both the urn and its top and puts a stack in slot 0 carrying the id,
        // tier, color and a field_49637 value of 39.
        use(alex, a, class_1799.field_8037);
        assertTrue(w.method_8320(a).method_26215() && w.method_8320(a.method_10084()).method_26215());
        class_1799 got = alex.method_31548().method_5438(0);
        assertEquals(List.of(id, 2, BLUE, new class_9280(39)), List.of(UrnData.getUrnId(got), UrnData.getTier(got),
                UrnData.getColor(got), got.method_57824(class_9334.field_49637)));
        assertTrue(class_1799.method_7973(picked, got));
        // While the urn is in the inventory its room is carried; placing it at b brings back the
        // same id as a tier 2 blue urn.
        assertTrue(carried(id));
        Host.place(alex, b, got);
        check(b, 2, BLUE);
        assertEquals(id, be(b).getUrnId());
        assertFalse(carried(id));
    }

    @Test
    void pickupRefusalsAndTheOldCustomDataTag() {
        class_2338 a = at(0);
        // Builds the older layout: a pocket_urns compound inside the custom data component, with
        // urn_id as text, urn_tier as an int and urn_color as the lowercase name.
        class_2487 tag = new class_2487(), old = new class_2487();
        UUID id = UUID.randomUUID();
        old.method_10582("urn_id", id.toString());
        old.method_10569("urn_tier", 1);
        old.method_10582("urn_color", "red");
        tag.method_10566("pocket_urns", old);
        class_1799 stack = urn(null, null, null);
        stack.method_57379(class_9334.field_49628, class_9279.of(tag));
        Host.place(alex, a, stack);
        // The old tag is read on placement, giving a tier 1 red urn bound to that id.
        check(a, 1, RED);
        assertEquals(id, be(a).getUrnId());
        class_3222 bob = host.player("Bob");
        use(bob, a, class_1799.field_8037);
        msg(bob, "message.pocket_urns.not_owner");
        // Fills all 36 slots with full stacks of dye so the picked urn has nowhere to go.
        for (int i = 0; i < 36; i++) alex.method_31548().method_5447(i, item("white_dye", 64));
        // Calls onUse on the block state directly because use() would first put an empty stack
        // into the main hand and change the full inventory.
        w.method_8320(a).onUse(w, alex, new class_3965(class_243.method_24953(a), class_2350.field_11036, a, false));
        msg(alex, "message.pocket_urns.inventory_full");
        check(a, 1, RED);
        // At permission level 2 Bob may pick up Alex's urn; the stack keeps the id, tier 1 and
        // red, and its field_49637 value is 47.
        bob.setPermissionLevel(2);
        use(bob, a, class_1799.field_8037);
        class_1799 got = bob.method_31548().method_5438(0);
        assertEquals(List.of(id, 1, RED, new class_9280(47)), List.of(UrnData.getUrnId(got), UrnData.getTier(got),
                UrnData.getColor(got), got.method_57824(class_9334.field_49637)));
    }

    @Test
    void theBlockEntitySavesItsRoomAndALoadedTallUrnGetsItsTopBackOnce() {
        class_2338 a = at(0), top = a.method_10084();
        Host.place(alex, a, urn(2, null, null));
        UrnBlockEntity urn = be(a);
        class_7225.class_7874 reg = w.method_30349();
        // The saved tag holds the id as text under UrnId and the tier under Tier.
        class_2487 nbt = urn.createNbtWithId(reg);
        assertEquals(List.of(urn.getUrnId().toString(), 2), List.of(nbt.method_10558("UrnId"), nbt.method_10550("Tier")));
        // The update packet carries the same tag as method_38244.
        assertEquals(urn.method_38244(reg), ((class_2622) urn.method_38235()).method_11290());
        // An out-of-range Tier of 7 loads back as 2, and with the top removed first the loaded
        // entity has to rebuild it.
        nbt.method_10569("Tier", 7);
        w.method_8650(top, false);
        UrnBlockEntity loaded = (UrnBlockEntity) class_2586.createFromNbt(a, w.method_8320(a), nbt, reg);
        w.method_8438(loaded);
        assertEquals(List.of(urn.getUrnId(), 2), List.of(loaded.getUrnId(), loaded.getTier()));
        // The first tick after loading puts the top back; after it is removed again a further tick
        // leaves air, so the top is restored only once per load.
        host.server.tick();
        assertTrue(w.method_8320(top).method_27852(PocketUrns.URN_TOP));
        w.method_8650(top, false);
        host.server.tick();
        assertTrue(w.method_8320(top).method_26215());
    }

    @Test
    void theClientDisplayTickSometimesSendsAParticleUpFromTheUrnsTop() {
        class_638 client = new class_638(w.method_27983(), w.method_30349());
        class_2338 a = new class_2338(0, 64, 20);
        client.method_8501(a, PocketUrns.URN.method_9564().method_11657(UrnBlock.TIER, 1));
        // 600 display ticks on a tier 1 urn; the bounds accept 150 to 250 particles, about 25 to
        // 42 percent of the ticks.
        for (int i = 0; i < 600; i++) client.randomBlockDisplayTick(a);
        List<class_1937.Particle> particles = client.particles();
        assertTrue(particles.size() > 150 && particles.size() < 250, "" + particles.size());
        // Each particle starts at y 65.01, just over the top of a one-block urn at y 64, near the
        // block's x center 0.5, and rises at exactly 0.03.
        for (class_1937.Particle p : particles) {
            assertSame(class_2398.field_11214, p.effect());
            assertEquals(65.01, p.y(), 1e-9);
            assertEquals(0.5, p.x(), 0.1);
            assertEquals(0.03, p.velocityY());
        }
    }
}
