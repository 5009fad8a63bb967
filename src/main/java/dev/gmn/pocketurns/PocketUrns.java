/*
 * Registers the mod's blocks, items, block entities, game rules and creative tab as static fields,
 * then hooks sleep, server tick and lifecycle events. Each server tick, a player standing on an
 * urn builds up a charge; after CHARGE_TICKS ticks on the same urn, enter binds the urn to a room
 * in PocketRooms, builds the room and moves the player in. Inside the pocket level, beam checks
 * access and bounds every tick, lifts players up the beam, and calls leave to return them to the
 * urn, near it, or to world spawn. The charges, standingOnTrigger and cooldowns maps are shared by
 * these paths and are cleared when the server stops.
 */
package dev.gmn.pocketurns;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class PocketUrns implements ModInitializer {
    public static final String MOD_ID = "pocket_urns";

    public static final class_5321<class_1937> POCKET_LEVEL =
            class_5321.method_29179(class_7924.field_41223, id("pocket_rooms"));

    /**
     * Changing this rule or LOAD_LIMIT hands the server to PocketRooms.onRuleChanged.
     */
    public static final class_1928.class_4313<class_1928.class_4310> KEEP_DROPS =
            GameRuleRegistry.register("pocket_urns:keep_drops",
                    class_1928.class_5198.field_24097,
                    GameRuleFactory.createBooleanRule(true, (server, rule) -> PocketRooms.onRuleChanged(server)));

    /**
     * Integer rule with default 4, bounded by the factory to the range 0 to 64.
     */
    public static final class_1928.class_4313<class_1928.class_4312> LOAD_LIMIT =
            GameRuleRegistry.register("pocket_urns:load_limit",
                    class_1928.class_5198.field_24098,
                    GameRuleFactory.createIntRule(4, 0, 64, (server, rule) -> PocketRooms.onRuleChanged(server)));

    private static final class_5321<class_2248> URN_BLOCK_KEY =
            class_5321.method_29179(class_7924.field_41254, id("urn"));
    private static final class_5321<class_1792> URN_ITEM_KEY =
            class_5321.method_29179(class_7924.field_41197, id("urn"));
    private static final class_5321<class_2248> SHELL_KEY =
            class_5321.method_29179(class_7924.field_41254, id("pocket_shell"));
    private static final class_5321<class_2248> EXIT_KEY =
            class_5321.method_29179(class_7924.field_41254, id("pocket_exit"));
    private static final class_5321<class_2248> URN_TOP_KEY =
            class_5321.method_29179(class_7924.field_41254, id("urn_top"));

    static {
        // Static initializers run in source order, so this runs before any of the block and item
        // registrations below.
        UrnData.init();
    }

    /**
     * The -1 / 3,600,000 strength pair is the one vanilla gives bedrock; every block registered
     * here uses it.
     */
    static final class_2248 URN = class_2378.method_39197(class_7923.field_41175, URN_BLOCK_KEY,
            new UrnBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15981)
                    .method_9629(-1.0F, 3_600_000.0F)
                    .method_9626(class_2498.field_42771)
                    .method_22488()
                    .method_50012(class_3619.field_15972)
                    .method_9631(state -> 6)
                    .method_42327()));

    static final class_2248 URN_TOP = class_2378.method_39197(class_7923.field_41175, URN_TOP_KEY,
            new UrnTopBlock(class_4970.class_2251.method_9637()
                    .method_9629(-1.0F, 3_600_000.0F)
                    .method_9634()
                    .method_22488()
                    .method_50012(class_3619.field_15972)
                    .method_42327()));

    static final class_1792 URN_ITEM = class_2378.method_39197(class_7923.field_41178, URN_ITEM_KEY,
            new UrnBlockItem(URN, new class_1792.class_1793().method_7889(1)));

    /** Slip that upgrades a tier 0 urn. */
    static final class_1792 ENDER_SLIP = registerSlip("ender_slip", 0, class_1814.field_8907);

    /** Slip that upgrades a tier 1 urn. */
    static final class_1792 GILDED_SLIP = registerSlip("gilded_slip", 1, class_1814.field_8903);

    /**
     * The tier passed in is the one the slip upgrades from; the key lives in this mod's namespace.
     */
    private static class_1792 registerSlip(String name, int fromTier, class_1814 rarity) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id(name));
        return class_2378.method_39197(class_7923.field_41178, key, new UrnUpgradeItem(fromTier,
                new class_1792.class_1793().method_7894(rarity)));
    }

    /** The ender slip for tier 0, the gilded slip for any other tier. */
    static class_1792 upgradeFor(int tier) {
        // Any tier other than 0 gets the gilded slip, including negatives; for example, tier 2
        // maps to GILDED_SLIP.
        return tier == 0 ? ENDER_SLIP : GILDED_SLIP;
    }

    private static final class_5321<class_1792> COMPASS_KEY =
            class_5321.method_29179(class_7924.field_41197, id("urn_compass"));
    static final class_1792 URN_COMPASS = class_2378.method_39197(class_7923.field_41178, COMPASS_KEY,
            new UrnCompassItem(new class_1792.class_1793().method_7889(1)));

    /**
     * The type is tied to URN alone; urnAt adds an UrnBlockEntity wherever an urn lacks one.
     */
    static final class_2591<UrnBlockEntity> URN_BLOCK_ENTITY =
            class_2378.method_10230(class_7923.field_41181, id("urn"),
                    FabricBlockEntityTypeBuilder.create(UrnBlockEntity::new, URN).build());

    static final class_2248 POCKET_SHELL = class_2378.method_39197(class_7923.field_41175, SHELL_KEY,
            new PocketWallBlock(class_4970.class_2251.method_9637()
                    .method_9629(-1.0F, 3_600_000.0F)
                    .method_50012(class_3619.field_15972)
                    .method_9631(state -> 10)
                    .method_42327()));
    static final class_2248 POCKET_EXIT = class_2378.method_39197(class_7923.field_41175, EXIT_KEY,
            new PocketShellBlock(class_4970.class_2251.method_9637()
                    .method_9629(-1.0F, 3_600_000.0F)
                    .method_50012(class_3619.field_15972)
                    .method_9631(state -> 12)
                    .method_42327()));

    private static final class_5321<class_2248> SKYLIGHT_KEY =
            class_5321.method_29179(class_7924.field_41254, id("pocket_skylight"));
    static final class_2248 POCKET_SKYLIGHT = class_2378.method_39197(class_7923.field_41175, SKYLIGHT_KEY,
            new SkylightBlock(class_4970.class_2251.method_9637()
                    .method_9629(-1.0F, 3_600_000.0F)
                    .method_9634()
                    .method_22488()
                    .method_50012(class_3619.field_15972)
                    .method_9631(state -> 15)
                    .method_42327()));
    static final class_2591<SkylightBlockEntity> SKYLIGHT_BLOCK_ENTITY =
            class_2378.method_10230(class_7923.field_41181, id("pocket_skylight"),
                    FabricBlockEntityTypeBuilder.create(SkylightBlockEntity::new, POCKET_SKYLIGHT).build());

    /** How many ticks each player has stood on which urn. */
    private final Map<UUID, Charge> charges = new HashMap<>();

    /**
     * The dimension and position of the urn being charged; a new dimension or position restarts
     * ticks at 1.
     */
    private record Charge(class_5321<class_1937> dimension, class_2338 pos, int ticks) {}

    /**
     * Players who finished a charge or were just sent out. tick ignores them until they are off an
     * urn, which removes them, so a finished charge never repeats while the player keeps standing
     * there.
     */
    private final Set<UUID> standingOnTrigger = new HashSet<>();

    /**
     * Player to server tick until which entering, leaving and the spawn fallback are held back;
     * tick drops an entry once its tick is reached.
     */
    private final Map<UUID, Integer> cooldowns = new HashMap<>();

    /**
     * Ticked at the start of each server tick and stopped when the server stops.
     */
    private final RoomChunkLoading roomChunkLoading = new RoomChunkLoading();

    // Half a second on an urn seals it.
    private static final int CHARGE_TICKS = 10;

    // Levitation amplifier of the beam.
    private static final int LIFT_AMPLIFIER = 15;

    static final class_5321<class_1761> CREATIVE_TAB_KEY = class_5321.method_29179(
        class_7924.field_44688, id("pocket_urns")
    );

    /**
     * Lists the urn, both slips and the compass, in that order.
     */
    static final class_1761 CREATIVE_TAB = class_2378.method_39197(class_7923.field_44687, CREATIVE_TAB_KEY,
        class_1761.method_47307(class_1761.class_7915.field_41049, 0)
        .method_47320(() -> new class_1799(URN_ITEM))
        .method_47321(class_2561.method_43471("itemGroup.pocket_urns"))
        .method_47317((parameters, output) -> {
            output.method_45421(URN_ITEM);
            output.method_45421(ENDER_SLIP);
            output.method_45421(GILDED_SLIP);
            output.method_45421(URN_COMPASS);
        }).method_47324());

    private static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Inside the room, sleeping is allowed at night in the overworld and refused by day.
        EntitySleepEvents.ALLOW_SLEEP_TIME.register((player, sleepingPos, vanillaResult) -> {
            // Only players in the pocket level are affected; everyone else gets field_5811.
            if (player.method_37908().method_27983() != POCKET_LEVEL) {
                return class_1269.field_5811;
            }
            // The day check reads the overworld, since the pocket level has its own time.
            return player.method_5682().method_30002().method_8530()
                    ? class_1269.field_5814
                    : class_1269.field_5812;
        });
        ServerTickEvents.END_SERVER_TICK.register(this::tick);

        // Load the room store as soon as the server has started.
        ServerLifecycleEvents.SERVER_STARTED.register(PocketRooms::get);
        ServerLifecycleEvents.SERVER_STOPPING.register(roomChunkLoading::stop);

        // Make sure the room store is loaded while the overworld still exists.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // The overworld may already be gone at this point, so the store is only loaded while
            // it exists.
            if (server.method_30002() != null) {
                PocketRooms.get(server);
            }
        });

        // The per-player state counts in this server's ticks; the next server starts its own.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // Cooldown deadlines are tick numbers of this server, so carrying them over would make
            // them wrong.
            charges.clear();
            standingOnTrigger.clear();
            cooldowns.clear();
        });

        Soulbound.register();
        UrnAccess.registerCommands();
    }

    private void tick(MinecraftServer server) {
        roomChunkLoading.tick(server);
        int now = server.method_3780();
        // An entry set to expire at tick 140 is removed at tick 140, so the cooldown lasts exactly
        // its 40 ticks.
        cooldowns.values().removeIf(until -> until <= now);

        for (class_3222 player : server.method_3760().method_14571()) {
            class_3218 level = player.method_51469();

            // In the pocket dimension the beam takes over.
            if (level.method_27983() == POCKET_LEVEL) {
                // A charge never carries across into or out of the pocket level.
                charges.remove(player.method_5667());
                beam(server, player, level);
                continue;
            }

            // On the ground: stand on the urn for half a second to seal it.
            class_2338 feet = player.method_23312();
            // The player must be on the ground and the block at method_23312 must be an urn.
            boolean onUrn = player.method_24828() && level.method_8320(feet).method_27852(URN);
            if (!onUrn) {
                charges.remove(player.method_5667());
                standingOnTrigger.remove(player.method_5667());
                continue;
            }

            // The charge is bound to an urn and to how long you stand on it: moving, jumping, or
            // the urn leaving your feet resets it. Leaving the urn behind also forgets it, so
            // wandering back does not seal you instantly.
            if (standingOnTrigger.contains(player.method_5667())) {
                continue;
            }
            Charge carried = charges.get(player.method_5667());
            // Counting runs 1, 2, …, 10 while the urn position stays the same; standing on another
            // urn or in another dimension restarts at 1.
            int ticks = carried != null
                    && carried.dimension() == level.method_27983()
                    && carried.pos().equals(feet)
                    ? carried.ticks() + 1 : 1;
            charges.put(player.method_5667(), new Charge(level.method_27983(), feet.method_10062(), ticks));
            // The sound plays only on the first tick, and not while the player is on cooldown.
            if (ticks == 1 && !cooldowns.containsKey(player.method_5667())) {
                // A sound when the charge starts.
                level.method_8396(null, feet, class_3417.field_23116, class_3419.field_15245,
                        0.5F, 1.65F);
            }
            if (ticks < CHARGE_TICKS) {
                continue;
            }
            // The player is flagged even on cooldown, so they must step off and charge again
            // rather than entering as soon as the cooldown ends.
            charges.remove(player.method_5667());
            standingOnTrigger.add(player.method_5667());
            if (cooldowns.containsKey(player.method_5667())) {
                continue;
            }
            enter(server, player, level, feet);
        }
    }

    /** Handles a player inside a pocket room: access, bounds, the exit and the lift up the beam. */
    private void beam(MinecraftServer server, class_3222 player, class_3218 level) {
        if (player.method_7325()) {
            return;
        }
        // roomAt gives a negative index outside any room, in which case record stays null.
        int room = PocketRooms.roomAt(player.method_24515());
        PocketRooms rooms = PocketRooms.get(server);
        PocketRooms.Room record = room < 0 ? null : rooms.room(room);

        // A player in no built room is sent to world spawn.
        RoomShape built = record == null ? null : rooms.builtShape(room);
        if (built == null) {
            // The cooldown keeps the spawn teleport from repeating every tick while the player is
            // still marked as here.
            if (cooldowns.containsKey(player.method_5667())) {
                return;
            }
            // 40 ticks is two seconds at the normal 20 ticks per second.
            cooldowns.put(player.method_5667(), server.method_3780() + 40);
            SafeExit.toWorldSpawn(player);
            return;
        }
        class_2338 center = PocketRooms.center(room);

        // Players who may not enter are sent back out.
        if (!UrnAccess.canEnter(player, record, rooms)) {
            player.method_7353(class_2561.method_43471("message.pocket_urns.sealed"), true);
            leave(server, player, room);
            return;
        }

        // Leaving the room's bounds puts you back at the arrival spot.
        if (outsideRoom(player, center, built)) {
            toArrival(player, level, center, built);
            return;
        }

        // Rising above the skylight within the mouth sends you home.
        class_2338 skylight = PocketRoomBuilder.skylight(center, built);
        class_238 box = player.method_5829();
        double mouth = built.mouth() + 0.5;
        // For example, a mouth of 1 gives a half-width of 1.5, a 3 by 3 block square around the
        // center column, and box.field_1325 must clear the skylight's Y by 0.05.
        if (box.field_1325 > skylight.method_10264() + 0.05
                && Math.abs(player.method_23317() - (center.method_10263() + 0.5)) < mouth
                && Math.abs(player.method_23321() - (center.method_10260() + 0.5)) < mouth) {
            // On cooldown the player is neither sent out nor lifted.
            if (!cooldowns.containsKey(player.method_5667())) {
                leave(server, player, room);
            }
            return;
        }

        // Players with ability flag field_7479 are not lifted.
        if (player.method_31549().field_7479) {
            return;
        }
        // The lift applies only while the box touches the beam column between Beam.bottom and the
        // skylight.
        if (!box.method_994(Beam.column(skylight, Beam.bottom(level, skylight, center.method_10264())))) {
            return;
        }

        // Hidden effects lift the player up the beam.
        player.method_6092(new class_1293(class_1294.field_5902, 5, LIFT_AMPLIFIER, false, false, false));
        player.method_6092(new class_1293(class_1294.field_5906, 60, 0, false, false, false));
    }

    /** Binds the urn to its room, builds the room if needed and moves the player in. */
    private void enter(MinecraftServer server, class_3222 player, class_3218 source, class_2338 urnPos) {
        class_3218 pocket = server.method_3847(POCKET_LEVEL);
        // No pocket level means no entry, but tick has already flagged the player, so they must
        // step off and charge again.
        if (pocket == null) {
            return;
        }
        UrnBlockEntity urn = urnAt(source, urnPos);
        if (urn == null) {
            return;
        }

        UUID id = urn.getOrCreateId();
        PocketRooms rooms = PocketRooms.get(server);
        // bind may return an id the store already holds for this position; the urn then takes it
        // so urn and store agree.
        UUID boundId = rooms.bind(source, urnPos, id, urn.getTier());
        if (!boundId.equals(id)) {
            // The store bound this urn under another id: the urn takes that id.
            urn.setUrnId(boundId);
        }
        int room = rooms.room(boundId);
        UrnBlock.sync(source, urnPos, urn, rooms.room(room));

        if (!UrnAccess.canEnter(player, rooms.room(room), rooms)) {
            source.method_8396(null, urnPos, class_3417.field_46650, class_3419.field_15245, 1.0F, 1.0F);
            player.method_7353(class_2561.method_43471("message.pocket_urns.sealed"), true);
            return;
        }

        class_2338 center = PocketRooms.center(room);
        // The room is built here, before toArrival reads its built shape.
        PocketRoomBuilder.ensure(pocket, center, room, rooms);

        toArrival(player, pocket, center, rooms.builtShape(room));
        rooms.markEntered(room);
        // The cooldown keeps beam's exit and spawn checks from sending the player straight back
        // out.
        cooldowns.put(player.method_5667(), server.method_3780() + 40);
        player.method_5783(class_3417.field_14879, 0.75F, 1.4F);
    }

    /** Moves the player to a safe spot in the room, or to a fixed spot beside its center. */
    private static void toArrival(class_3222 player, class_3218 pocket, class_2338 center, RoomShape shape) {
        class_243 arrival = arrivalSpot(pocket, center, shape);
        if (arrival == null) {
            // The offset of 3.5 on x matches the x shift arrivalSpot searches from, using the
            // block's middle.
            arrival = new class_243(center.method_10263() + 3.5, center.method_10264(), center.method_10260() + 0.5);
        }
        player.method_38785();
        player.method_48105(pocket, arrival.field_1352, arrival.field_1351, arrival.field_1350, Set.of(),
                player.method_36454(), player.method_36455());
    }

    /** Ring search, lowest layer first, for a safe spot two blocks high. */
    private static class_243 arrivalSpot(class_3218 level, class_2338 center, RoomShape shape) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        // For example, a maxRadius of 4 gives 11 rings around the shifted origin.
        int reach = shape.maxRadius() * 2 + 3;
        // The top layer is height minus 2, because each spot also needs the layer above it clear.
        for (int y = 0; y < shape.height() - 1; y++) {
            for (int ring = 0; ring <= reach; ring++) {
                for (int dx = -ring; dx <= ring; dx++) {
                    for (int dz = -ring; dz <= ring; dz++) {
                        // Only the ring's edge is tested; the cells inside it were tried at
                        // smaller rings.
                        if (Math.max(Math.abs(dx), Math.abs(dz)) != ring) {
                            continue;
                        }
                        // The search is centered 3 blocks along x from the room's center.
                        int x = dx + 3;
                        if (!shape.interior(x, y, dz) || !shape.interior(x, y + 1, dz)) {
                            continue;
                        }
                        pos.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + dz);
                        if (SafeExit.isSafe(level, pos)) {
                            // The first safe spot wins, so lower layers and closer rings come
                            // first.
                            return class_243.method_24955(pos);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Whether the player may respawn at {@code bed}: it lies in a pocket room the player may enter.
     */
    public static boolean canRespawnInRoom(class_3222 player, class_2338 bed) {
        // A bed outside every room, or in a room without a record, gives false.
        PocketRooms rooms = PocketRooms.get(player.method_37908().method_8503());
        PocketRooms.Room room = rooms.room(PocketRooms.roomAt(bed));
        return room != null && UrnAccess.canEnter(player, room, rooms);
    }

    private static boolean outsideRoom(class_3222 player, class_2338 center, RoomShape shape) {
        // For example, with maxRadius 5 and height 6, the player is outside past 6 blocks on x or
        // z, more than 1 below the center, or more than 9 above it.
        int reach = shape.maxRadius() + 1;
        int dx = Math.abs(player.method_31477() - center.method_10263());
        int dz = Math.abs(player.method_31479() - center.method_10260());
        double rise = player.method_23318() - center.method_10264();
        return dx > reach || dz > reach || rise < -1.0 || rise > shape.height() + 3;
    }

    /**
     * Sends the player back to the room's urn, somewhere safe near it, or to world spawn.
     */
    private void leave(MinecraftServer server, class_3222 player, int room) {
        // The cooldown and the step-off flag keep a player placed on the urn from charging back in
        // at once.
        cooldowns.put(player.method_5667(), server.method_3780() + 40);
        standingOnTrigger.add(player.method_5667());
        // Wake a sleeping player before moving them.
        if (player.method_6113()) {
            player.method_7358(true, true);
        }
        // Both beam effects are removed so the lift does not continue in the target level.
        player.method_6016(class_1294.field_5902);
        player.method_6016(class_1294.field_5906);
        PocketRooms.Room record = PocketRooms.get(server).room(room);
        class_3218 target = record == null || record.anchor() == null
                ? null : record.anchor().level(server);
        if (target == null) {
            SafeExit.toWorldSpawn(player);
            return;
        }
        class_2338 pos = record.anchor().pos();
        class_243 spot = urnRim(server, player, target, pos, room);
        // SafeExit.near is tried when the rim is not an urn, belongs to another room, or is
        // blocked.
        if (spot == null) {
            spot = SafeExit.near(target, pos);
        }
        if (spot == null) {
            // No safe spot near the urn. Never leave a player in a wall.
            SafeExit.toWorldSpawn(player);
            return;
        }
        player.method_48105(target, spot.field_1352, spot.field_1351, spot.field_1350, Set.of(),
                player.method_36454(), player.method_36455());
        player.method_5783(class_3417.field_14879, 0.75F, 1.4F);
    }

    /** The spot on top of the urn, if it is the room's urn and the player fits there. */
    private class_243 urnRim(MinecraftServer server, class_3222 player, class_3218 level, class_2338 pos, int room) {
        class_2680 state = level.method_8320(pos);
        if (!state.method_27852(URN)) {
            return null;
        }
        UrnBlockEntity urn = urnAt(level, pos);
        if (urn == null) {
            return null;
        }

        // Only the urn that owns the room counts.
        if (!PocketRooms.get(server).room(room).id().equals(urn.getUrnId())) {
            return null;
        }
        // The height comes from UrnBlock.topHeight for this state, plus 0.05 above it.
        class_243 rim = new class_243(pos.method_10263() + 0.5,
                pos.method_10264() + UrnBlock.topHeight(state) + 0.05, pos.method_10260() + 0.5);
        // The rim is returned only if method_18026 accepts the player's dimensions placed there.
        return level.method_18026(player.method_5864().method_18386().method_30757(rim)) ? rim : null;
    }

    private UrnBlockEntity urnAt(class_3218 level, class_2338 pos) {
        // A missing or different block entity is replaced by a new UrnBlockEntity built from the
        // current block state.
        if (!(level.method_8321(pos) instanceof UrnBlockEntity)) {
            level.method_8438(new UrnBlockEntity(pos, level.method_8320(pos)));
        }
        // Reading again gives null if the level did not keep the new entity.
        return level.method_8321(pos) instanceof UrnBlockEntity urn ? urn : null;
    }
}
