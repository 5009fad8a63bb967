/*
 * Keeps a saved registry of numbered pocket rooms, each tied to an urn id, an anchor block
 * position in a dimension, a target and built tier, colors and an optional owner, plus per-owner
 * trust lists. Rooms sit on a fixed grid, so a room number maps to a center position and back
 * without any lookup. get is the entry point: it fetches or creates the state, seeds the
 * load-limit and keep-drops gamerules once, then reapplies and mirrors a saved snapshot of four
 * gamerules. Mutators call method_80 after real changes so the state is written out, and load and
 * saveToTag round-trip every field except the runtime-only legacyRulesInitialized flag.
 */
package dev.gmn.pocketurns;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4208;
import net.minecraft.class_4284;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** Sparse registry saved next to the other world data. */
final class PocketRooms extends class_18 {
    /**
     * Highest tier a room can reach; tiers are clamped to 0..MAX_TIER on load, bind and upgrade.
     */
    static final int MAX_TIER = 2;
    /**
     * New state comes from the no-arg constructor and saved state from load; the registry lookup
     * ignores the lookup argument.
     */
    private static final class_18.class_8645<PocketRooms> FACTORY = new class_18.class_8645<>(
            PocketRooms::new,
            (tag, lookup) -> load(tag),
            class_4284.field_45079
    );
    /**
     * Grid cell width in blocks: room n is centered at x = (n % COLUMNS) * 128 and z = (n /
     * COLUMNS) * 128.
     */
    private static final int SPACING = 128;
    /**
     * Rooms per grid row; room 10005 is column 5, row 1.
     */
    private static final int COLUMNS = 10_000;

    /**
     * byId and byRoom form a two-way map between urn id and room number, and a rebound room
     * overwrites its entry in both.
     */
    private final Map<UUID, Integer> byId = new HashMap<>();
    private final Map<Integer, Room> byRoom = new HashMap<>();
    /**
     * Owner id to trusted player id and display name, in insertion order; an owner whose map
     * becomes empty is removed.
     */
    private final Map<UUID, Map<UUID, String>> trust = new HashMap<>();
    /**
     * Per-room two-int box {radius, height}, taken from old BuiltRadius/BuiltHeight keys and
     * combined with the tier shape.
     */
    private final Map<Integer, int[]> legacyBoxes = new HashMap<>();
    /**
     * Rooms whose built shape is only the box; markBuilt clears this once the room is rebuilt at a
     * tier.
     */
    private final Set<Integer> legacyOnly = new HashSet<>();
    /**
     * Rooms whose urn is not in place; they are skipped as load candidates and by
     * nearestPlacedUrn, and bind clears the mark.
     */
    private final Set<Integer> carried = new HashSet<>();
    private int loadedRoomLimit;
    /**
     * Logical clock for lastEntered: each entry takes the next value, so larger means more recent.
     */
    private long nextEntryOrder;
    private final Map<Integer, Long> lastEntered = new HashMap<>();
    private boolean hasSavedLoadedRoomLimit;
    /**
     * Persisted so the one-time gamerule seeding in get runs once per world.
     */
    private boolean loadLimitRuleInitialized;
    private boolean dropsRuleInitialized;
    /**
     * True only for state built by load, letting get tell a fresh world from a saved one.
     */
    private boolean loadedFromSave;
    /**
     * Saved snapshot of the Pickup, Entry, KeepDrops and LoadLimit gamerules, reapplied on each
     * start.
     */
    private class_2487 legacyRules = new class_2487();
    /**
     * Not saved, so every newly loaded state reapplies legacyRules once.
     */
    private boolean legacyRulesInitialized;
    /**
     * Next unused room number; load raises it past the highest saved number so numbers are never
     * reused.
     */
    private int nextRoom;

    static PocketRooms get(MinecraftServer server) {
        try {
            // The state is stored under the nested key "pocket_urns/rooms", so its subdirectory
            // must exist first.
            Files.createDirectories(server.method_27050(class_5218.field_24188).resolve("data/pocket_urns"));
        } catch (IOException error) {
            throw new IllegalStateException("Cannot create Pocket Urns save directory", error);
        }
        PocketRooms rooms = server.method_30002().method_17983()
                .method_17924(FACTORY, "pocket_urns/rooms");
        if (!rooms.loadLimitRuleInitialized) {
            // A saved limit wins; otherwise it starts at 0 when server.method_3816() is true and
            // at the current gamerule value when not.
            int limit = rooms.hasSavedLoadedRoomLimit
                    ? rooms.loadedRoomLimit
                    : server.method_3816() ? 0 : server.method_3767().method_8356(PocketUrns.LOAD_LIMIT);
            server.method_3767().method_20746(PocketUrns.LOAD_LIMIT).method_35236(limit, server);
            rooms.loadedRoomLimit = limit;
            rooms.loadLimitRuleInitialized = true;
            rooms.method_80();
        }
        if (!rooms.dropsRuleInitialized) {
            rooms.dropsRuleInitialized = true;
            // KEEP_DROPS is forced to false only once, and only for state that was not loaded from
            // a save.
            if (server.method_3816() && !rooms.loadedFromSave) {
                server.method_3767().method_20746(PocketUrns.KEEP_DROPS).method_20758(false, server);
            }
            rooms.method_80();
        }
        // Restoring before mirroring keeps the saved snapshot from being overwritten by the
        // current default rule values.
        if (!rooms.legacyRulesInitialized) {
            rooms.restoreLegacyRules(server);
            rooms.legacyRulesInitialized = true;
        }
        rooms.mirrorLegacyRules(server);
        return rooms;
    }

    /** Carry gamerule changes into the saved state. */
    static void onRuleChanged(MinecraftServer server) {
        if (server == null || server.method_30002() == null) {
            return;
        }
        PocketRooms rooms = server.method_30002().method_17983()
                .method_17924(FACTORY, "pocket_urns/rooms");
        if (rooms.legacyRulesInitialized) {
            rooms.mirrorLegacyRules(server);
        }
    }

    /**
     * Matches enum names case-insensitively; a string matching no constant, or a missing boolean
     * or int key, leaves that gamerule as it is.
     */
    private void restoreLegacyRules(MinecraftServer server) {
        String pickup = legacyRules.method_10558("Pickup");
        String entry = legacyRules.method_10558("Entry");
        for (UrnAccess.Pickup value : UrnAccess.Pickup.values()) {
            if (value.toString().equalsIgnoreCase(pickup)) {
                server.method_3767().method_20746(UrnAccess.PICKUP).set(value, server);
                break;
            }
        }
        for (UrnAccess.Entry value : UrnAccess.Entry.values()) {
            if (value.toString().equalsIgnoreCase(entry)) {
                server.method_3767().method_20746(UrnAccess.ENTRY).set(value, server);
                break;
            }
        }
        if (legacyRules.method_10545("KeepDrops")) {
            server.method_3767().method_20746(PocketUrns.KEEP_DROPS)
                    .method_20758(legacyRules.method_10577("KeepDrops"), server);
        }
        if (legacyRules.method_10545("LoadLimit")) {
            server.method_3767().method_20746(PocketUrns.LOAD_LIMIT)
                    .method_35236(Math.clamp(legacyRules.method_10550("LoadLimit"), 0, 64), server);
        }
    }

    /**
     * Copies the current four gamerules into the snapshot, and skips the write and save mark when
     * every key already exists with the same value.
     */
    private void mirrorLegacyRules(MinecraftServer server) {
        String pickup = server.method_3767().method_20746(UrnAccess.PICKUP).get().toString();
        String entry = server.method_3767().method_20746(UrnAccess.ENTRY).get().toString();
        boolean drops = server.method_3767().method_8355(PocketUrns.KEEP_DROPS);
        int limit = server.method_3767().method_8356(PocketUrns.LOAD_LIMIT);
        if (pickup.equals(legacyRules.method_10558("Pickup"))
                && entry.equals(legacyRules.method_10558("Entry"))
                && legacyRules.method_10545("KeepDrops")
                && drops == legacyRules.method_10577("KeepDrops")
                && legacyRules.method_10545("LoadLimit")
                && limit == legacyRules.method_10550("LoadLimit")) {
            return;
        }
        legacyRules.method_10582("Pickup", pickup);
        legacyRules.method_10582("Entry", entry);
        legacyRules.method_10556("KeepDrops", drops);
        legacyRules.method_10569("LoadLimit", limit);
        method_80();
    }

    private static int getIntOr(class_2487 tag, String key, int fallback) {
        return tag.method_10545(key) ? tag.method_10550(key) : fallback;
    }

    private static long getLongOr(class_2487 tag, String key, long fallback) {
        return tag.method_10545(key) ? tag.method_10537(key) : fallback;
    }

    private static boolean getBooleanOr(class_2487 tag, String key, boolean fallback) {
        return tag.method_10545(key) ? tag.method_10577(key) : fallback;
    }

    private static String getStringOr(class_2487 tag, String key, String fallback) {
        return tag.method_10545(key) ? tag.method_10558(key) : fallback;
    }

    /**
     * Rebuilds the state from its saved tag; an entry without a room number of 0 or more, a
     * parseable dimension or a parseable Id is skipped.
     */
    static PocketRooms load(class_2487 tag) {
        PocketRooms rooms = new PocketRooms();
        rooms.loadedFromSave = true;
        rooms.legacyRules = tag.method_10562("LegacyRules").method_10553();
        rooms.hasSavedLoadedRoomLimit = tag.method_10545("LoadedRoomLimit");
        rooms.loadLimitRuleInitialized = getBooleanOr(tag, "LoadLimitRuleInitialized", false);
        rooms.dropsRuleInitialized = getBooleanOr(tag, "DropsRuleInitialized", false);
        rooms.loadedRoomLimit = Math.clamp(getIntOr(tag, "LoadedRoomLimit", 0), 0, 64);
        rooms.nextEntryOrder = getLongOr(tag, "NextEntryOrder", 0L);
        rooms.nextRoom = getIntOr(tag, "NextRoom", 0);
        class_2499 entries = tag.method_10554("Rooms", 10);
        for (int i = 0; i < entries.size(); i++) {
            class_2487 entry = entries.method_10602(i);
            int number = getIntOr(entry, "Room", -1);
            class_2960 dimension = class_2960.method_12829(getStringOr(entry, "Dimension", ""));
            if (number < 0 || dimension == null) {
                continue;
            }
            Anchor anchor = new Anchor(dimension, class_2338.method_10092(getLongOr(entry, "Position", 0L)));
            UUID id = UrnBlockEntity.parseId(getStringOr(entry, "Id", ""));
            if (id == null) {
                continue;
            }
            int tier = Math.clamp(getIntOr(entry, "Tier", 0), 0, MAX_TIER);
            int builtTier = getIntOr(entry, "BuiltTier", -1);
            int[] box = entry.method_10545("LegacyBox") ? entry.method_10561("LegacyBox") : null;
            // Entries with BuiltRadius but no BuiltTier take their box from
            // BuiltRadius/BuiltHeight, a built tier from the radius, and are built as box only.
            if (!entry.method_10545("BuiltTier") && getIntOr(entry, "BuiltRadius", -1) >= 0) {
                box = new int[]{getIntOr(entry, "BuiltRadius", 9), getIntOr(entry, "BuiltHeight", 8)};
                builtTier = legacyTier(box[0]);
                rooms.legacyOnly.add(number);
            }
            // A box is kept only when it holds exactly two ints.
            if (box != null && box.length == 2) {
                rooms.legacyBoxes.put(number, box);
            }
            if (getBooleanOr(entry, "LegacyOnly", false)) {
                rooms.legacyOnly.add(number);
            }
            UrnColor color = UrnColor.byName(getStringOr(entry, "Color", "natural"));
            UrnColor builtColor = UrnColor.byName(getStringOr(entry, "BuiltColor", "natural"));
            UUID owner = UrnBlockEntity.parseId(getStringOr(entry, "Owner", ""));
            rooms.byRoom.put(number, new Room(id, anchor, tier, builtTier, color, builtColor, owner));
            long lastEntry = getLongOr(entry, "LastEntered", 0L);
            if (lastEntry > 0) {
                rooms.lastEntered.put(number, lastEntry);
            }
            // Raising the clock to the largest saved entry keeps later markEntered values above
            // every loaded one.
            rooms.nextEntryOrder = Math.max(rooms.nextEntryOrder, lastEntry);
            rooms.byId.put(id, number);
            rooms.nextRoom = Math.max(rooms.nextRoom, number + 1);
        }
        for (int number : tag.method_10561("Carried")) {
            rooms.carried.add(number);
        }
        class_2499 trust = tag.method_10554("Trust", 10);
        for (int i = 0; i < trust.size(); i++) {
            class_2487 entry = trust.method_10602(i);
            UUID owner = UrnBlockEntity.parseId(getStringOr(entry, "Owner", ""));
            UUID player = UrnBlockEntity.parseId(getStringOr(entry, "Player", ""));
            if (owner != null && player != null) {
                // Trust entries missing a parseable owner or player are dropped, and the name
                // defaults to "?".
                rooms.trust.computeIfAbsent(owner, key -> new LinkedHashMap<>())
                        .put(player, getStringOr(entry, "Name", "?"));
            }
        }
        return rooms;
    }

    /**
     * Ignores the tag passed in and builds a fresh one.
     */
    @Override
    public class_2487 method_75(class_2487 ignored, class_7225.class_7874 lookup) {
        return saveToTag();
    }

    /**
     * BuiltTier is always written, so on reload the BuiltRadius branch in load is skipped and the
     * box is read back from LegacyBox.
     */
    class_2487 saveToTag() {
        class_2487 tag = new class_2487();
        tag.method_10569("NextRoom", nextRoom);
        tag.method_10569("LoadedRoomLimit", loadedRoomLimit);
        tag.method_10556("LoadLimitRuleInitialized", loadLimitRuleInitialized);
        tag.method_10556("DropsRuleInitialized", dropsRuleInitialized);
        tag.method_10544("NextEntryOrder", nextEntryOrder);
        if (!legacyRules.method_33133()) {
            tag.method_10566("LegacyRules", legacyRules.method_10553());
        }
        class_2499 entries = new class_2499();
        byRoom.forEach((number, room) -> {
            class_2487 entry = new class_2487();
            entry.method_10569("Room", number);
            entry.method_10582("Dimension", room.anchor().dimension().toString());
            entry.method_10544("Position", room.anchor().pos().method_10063());
            entry.method_10582("Id", room.id().toString());
            entry.method_10569("Tier", room.tier());
            entry.method_10569("BuiltTier", room.builtTier());
            if (lastEntered.containsKey(number)) {
                entry.method_10544("LastEntered", lastEntered.get(number));
            }
            int[] box = legacyBoxes.get(number);
            if (box != null) {
                entry.method_10539("LegacyBox", box);
                entry.method_10569("BuiltRadius", box[0]);
                entry.method_10569("BuiltHeight", box[1]);
            }
            if (legacyOnly.contains(number)) {
                entry.method_10556("LegacyOnly", true);
            }
            entry.method_10582("Color", room.color().method_15434());
            entry.method_10582("BuiltColor", room.builtColor().method_15434());
            if (room.owner() != null) {
                entry.method_10582("Owner", room.owner().toString());
            }
            entries.add(entry);
        });
        tag.method_10566("Rooms", entries);
        class_2499 trustEntries = new class_2499();
        trust.forEach((owner, players) -> players.forEach((player, name) -> {
            class_2487 entry = new class_2487();
            entry.method_10582("Owner", owner.toString());
            entry.method_10582("Player", player.toString());
            entry.method_10582("Name", name);
            trustEntries.add(entry);
        }));
        tag.method_10566("Trust", trustEntries);
        tag.method_10539("Carried", carried.stream().mapToInt(Integer::intValue).toArray());
        return tag;
    }

    /**
     * Binds an urn id to the block at pos and returns the id actually used, which may be newly
     * generated.
     */
    UUID bind(class_3218 world, class_2338 pos, UUID requested, int requestedTier) {
        Anchor anchor = new Anchor(world.method_27983().method_29177(), pos.method_10062());
        Integer roomNumber = byId.get(requested);
        if (roomNumber != null) {
            Anchor previous = byRoom.get(roomNumber).anchor();
            // If the id already belongs to a room at another anchor whose world is missing or
            // whose urn still holds that id, the urn is treated as a copy and gets a fresh id and
            // a new room; otherwise the room moves to the new anchor.
            if (!previous.equals(anchor) && isActiveElsewhere(world.method_8503(), previous, requested)) {
                requested = UUID.randomUUID();
                roomNumber = null;
            }
        }
        Room oldRoom = roomNumber == null ? null : byRoom.get(roomNumber);
        if (roomNumber == null) {
            roomNumber = nextRoom++;
            byId.put(requested, roomNumber);
        }
        // Tier never drops on rebind: requestedTier 5 with an old tier of 1 gives max 5, clamped
        // to 2.
        int tier = Math.clamp(Math.max(requestedTier, oldRoom == null ? 0 : oldRoom.tier()), 0, MAX_TIER);
        int builtTier = oldRoom == null ? -1 : oldRoom.builtTier();
        UrnColor color = oldRoom == null ? UrnColor.NATURAL : oldRoom.color();
        UrnColor builtColor = oldRoom == null ? UrnColor.NATURAL : oldRoom.builtColor();
        UUID owner = oldRoom == null ? null : oldRoom.owner();
        byRoom.put(roomNumber, new Room(requested, anchor, tier, builtTier, color, builtColor, owner));
        // A freshly bound room is in place again, so it stops counting as carried.
        carried.remove(roomNumber);
        method_80();
        return requested;
    }

    /** Raises the target tier by one; the built structure is updated separately. */
    boolean upgrade(UUID id) {
        Integer number = byId.get(id);
        if (number == null) {
            return false;
        }
        Room room = byRoom.get(number);
        if (room.tier() >= MAX_TIER) {
            return false;
        }
        byRoom.put(number, new Room(id, room.anchor(), room.tier() + 1, room.builtTier(), room.color(), room.builtColor(), room.owner()));
        method_80();
        return true;
    }

    void setColor(UUID id, UrnColor color) {
        Integer number = byId.get(id);
        if (number == null) {
            return;
        }
        Room room = byRoom.get(number);
        if (room.color() == color) {
            return;
        }
        byRoom.put(number, new Room(id, room.anchor(), room.tier(), room.builtTier(), color, room.builtColor(), room.owner()));
        method_80();
    }

    /**
     * Maps a box radius to a tier: 9 gives 0, 15 and 22 give 1, 23 and above give 2.
     */
    private static int legacyTier(int radius) {
        return radius >= 23 ? 2 : radius >= 15 ? 1 : 0;
    }

    /**
     * Returns null for an unknown room or one never built (builtTier -1); otherwise the tier
     * shape, the box alone, or both combined.
     */
    RoomShape builtShape(int number) {
        Room room = byRoom.get(number);
        if (room == null || room.builtTier() < 0) {
            return null;
        }
        int[] box = legacyBoxes.get(number);
        RoomShape shape = RoomShape.of(room.builtTier());
        if (box == null) {
            return shape;
        }
        return legacyOnly.contains(number) ? shape.legacyBoxOnly(box[0], box[1]) : shape.withLegacyBox(box[0], box[1]);
    }

    /**
     * The target always combines the target tier shape with any box; the room number must be
     * registered.
     */
    RoomShape targetShape(int number) {
        int[] box = legacyBoxes.get(number);
        RoomShape shape = RoomShape.of(byRoom.get(number).tier());
        return box == null ? shape : shape.withLegacyBox(box[0], box[1]);
    }

    /**
     * Records what is now built, and clearing legacyOnly makes builtShape include the tier shape
     * from now on.
     */
    void markBuilt(int number, int tier, UrnColor color) {
        legacyOnly.remove(number);
        Room room = byRoom.get(number);
        byRoom.put(number, new Room(room.id(), room.anchor(), room.tier(), tier, room.color(), color, room.owner()));
        method_80();
    }

    /**
     * The first claim sets the owner; later claims on an owned room do nothing.
     */
    void claim(UUID id, UUID player) {
        Integer number = byId.get(id);
        if (number == null) {
            return;
        }
        Room room = byRoom.get(number);
        if (room.owner() != null) {
            return;
        }
        byRoom.put(number, new Room(room.id(), room.anchor(), room.tier(), room.builtTier(), room.color(), room.builtColor(), player));
        method_80();
    }

    void markCarried(UUID id) {
        Integer number = byId.get(id);
        // Marks for saving only when the room was not already carried.
        if (number != null && carried.add(number)) {
            method_80();
        }
    }

    void mirrorLoadedRoomLimit(int limit) {
        int value = Math.clamp(limit, 0, 64);
        if (loadedRoomLimit == value) {
            return;
        }
        loadedRoomLimit = value;
        method_80();
    }

    /**
     * With nextEntryOrder at 4, this room gets 5 and becomes the most recent.
     */
    void markEntered(int number) {
        lastEntered.put(number, ++nextEntryOrder);
        method_80();
    }

    /**
     * Built, uncarried rooms, most recently entered first; never-entered rooms count as 0 and come
     * last, and ties go by ascending room number.
     */
    List<Integer> loadCandidates() {
        return byRoom.keySet().stream()
                .filter(number -> !carried.contains(number) && byRoom.get(number).builtTier() >= 0)
                .sorted(Comparator.comparingLong((Integer number) -> lastEntered.getOrDefault(number, 0L)).reversed()
                        .thenComparingInt(Integer::intValue))
                .toList();
    }

    /**
     * Finds the owner's closest placed urn in this world by squared distance, or null; rooms
     * without an owner never match.
     */
    class_4208 nearestPlacedUrn(UUID owner, class_3218 world, class_2338 from) {
        class_2960 dimension = world.method_27983().method_29177();
        class_2338 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Map.Entry<Integer, Room> entry : byRoom.entrySet()) {
            Room room = entry.getValue();
            if (!owner.equals(room.owner()) || carried.contains(entry.getKey())
                    || !room.anchor().dimension().equals(dimension)) {
                continue;
            }
            class_2338 pos = room.anchor().pos();
            // When world.method_8477(pos) is true and the block entity there is not an urn with
            // this room's id, the room is marked carried as a side effect and skipped.
            if (world.method_8477(pos) && (!(world.method_8321(pos) instanceof UrnBlockEntity urn)
                    || !room.id().equals(urn.getUrnId()))) {
                carried.add(entry.getKey());
                method_80();
                continue;
            }
            double distance = pos.method_10262(from);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = pos;
            }
        }
        return best == null ? null : class_4208.method_19443(world.method_27983(), best);
    }

    /**
     * Returns the stored map for the owner, or an empty immutable map when none exists.
     */
    Map<UUID, String> trusted(UUID owner) {
        return trust.getOrDefault(owner, Map.of());
    }

    boolean setTrusted(UUID owner, UUID player, String name, boolean trusted) {
        Map<UUID, String> players = trust.computeIfAbsent(owner, key -> new LinkedHashMap<>());
        // Re-trusting a known player updates the name but counts as no change, so nothing is
        // marked for saving.
        boolean changed = trusted ? players.put(player, name) == null : players.remove(player) != null;
        if (players.isEmpty()) {
            trust.remove(owner);
        }
        if (changed) {
            method_80();
        }
        return changed;
    }

    /**
     * True only when the anchor's world exists and holds an urn block entity with this same id.
     */
    boolean isPlaced(MinecraftServer server, UUID id) {
        Integer number = byId.get(id);
        if (number == null) {
            return false;
        }
        Anchor anchor = byRoom.get(number).anchor();
        class_3218 world = anchor.level(server);
        return world != null && world.method_8321(anchor.pos()) instanceof UrnBlockEntity urn
                && id.equals(urn.getUrnId());
    }

    /**
     * A missing world counts as active, so bind gives a new id rather than move the room.
     */
    private boolean isActiveElsewhere(MinecraftServer server, Anchor anchor, UUID requested) {
        class_3218 world = anchor.level(server);
        if (world == null) {
            return true;
        }
        return world.method_8321(anchor.pos()) instanceof UrnBlockEntity urn
                && requested.equals(urn.getUrnId());
    }

    /**
     * The id must be bound; an unknown id unboxes null and throws NullPointerException.
     */
    int room(UUID id) { return byId.get(id); }
    int tierOf(UUID id) { Integer number = byId.get(id); return number == null ? 0 : byRoom.get(number).tier(); }
    Room room(int number) { return byRoom.get(number); }
    /**
     * Room 10005 gives column 5, row 1, so center (640, 64, 128).
     */
    static class_2338 center(int room) { return new class_2338((room % COLUMNS) * SPACING, 64, (room / COLUMNS) * SPACING); }

    /**
     * The +64 offset makes each cell run from center - 64 to center + 63; x = 640, z = 128 gives 5
     * and 1, so room 10005, while x = -65 gives column -1 and so -1.
     */
    static int roomAt(class_2338 pos) {
        int column = Math.floorDiv(pos.method_10263() + 64, SPACING);
        int row = Math.floorDiv(pos.method_10260() + 64, SPACING);
        return column < 0 || column >= COLUMNS || row < 0 ? -1 : row * COLUMNS + column;
    }

    /**
     * tier is the target size and builtTier the size actually built, -1 before the first build;
     * color and builtColor split the same way.
     */
    record Room(UUID id, Anchor anchor, int tier, int builtTier, UrnColor color, UrnColor builtColor, UUID owner) {}
    record Anchor(class_2960 dimension, class_2338 pos) {
        /**
         * Resolves the saved dimension id to a loaded server world, which may be null.
         */
        class_3218 level(MinecraftServer server) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, dimension);
            return server.method_3847(key);
        }
    }
}
