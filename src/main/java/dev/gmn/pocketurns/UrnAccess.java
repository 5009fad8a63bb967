/*
 * Defines two enum game rules, pocket_urns:pickup with default OWNER and pocket_urns:entry with
 * default EVERYONE; a change to either calls PocketRooms.onRuleChanged. canPickUp and canEnter
 * read these rules from the player's world and combine them with the room's owner, the operator
 * check and the owner's trust list held in PocketRooms. The /urn command lets the calling player
 * add, remove and list trusted players through PocketRooms.setTrusted and PocketRooms.trusted.
 */
package dev.gmn.pocketurns;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.gamerule.v1.rule.EnumRule;
import net.minecraft.class_1928;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2191;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** Game rules and commands deciding who may pick up Urns and enter pockets; operators always may. */
final class UrnAccess {

    /**
     * Values of the pickup rule: OWNER limits pickup to the room's owner, while EVERYONE lets any
     * player pick up.
     */
    enum Pickup {
        OWNER,
        EVERYONE;

        @Override
        public String toString() {
            // Lower-case constant name, so OWNER prints as owner.
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Values of the entry rule, read in canEnter: TRUSTED admits players on the owner's trust
     * list, and OWNER admits nobody besides the owner.
     */
    enum Entry {
        EVERYONE,
        TRUSTED,
        OWNER;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    static final class_1928.class_4313<EnumRule<Pickup>> PICKUP = GameRuleRegistry.register(
            "pocket_urns:pickup",
            class_1928.class_5198.field_24094,
            GameRuleFactory.createEnumRule(Pickup.OWNER, (server, rule) -> PocketRooms.onRuleChanged(server)));

    static final class_1928.class_4313<EnumRule<Entry>> ENTRY = GameRuleRegistry.register(
            "pocket_urns:entry",
            class_1928.class_5198.field_24094,
            GameRuleFactory.createEnumRule(Entry.EVERYONE, (server, rule) -> PocketRooms.onRuleChanged(server)));

    private UrnAccess() {}

    private static <E extends Enum<E>> Codec<E> lowercase(Class<E> type) {
        return Codec.STRING.comapFlatMap(
                name -> {
                    for (E value : type.getEnumConstants()) {
                        if (value.name().equalsIgnoreCase(name)) {
                            return DataResult.success(value);
                        }
                    }

                    return DataResult.error(() -> "Unknown value " + name);
                },
                Enum::toString);
    }

    /** May this player pick the Urn up? Their own, or anyone's when the pickup rule allows it. */
    static boolean canPickUp(class_3222 player, PocketRooms.Room room) {
        // With no room or no owner there is nobody to defer to, so pickup is allowed; operators
        // bypass the rule.
        if (room == null || room.owner() == null || isOperator(player)) {
            return true;
        }

        return player.method_37908().method_8450().method_20746(PICKUP).get() == Pickup.EVERYONE
                || room.owner().equals(player.method_5667());
    }

    /** May this player walk into the pocket? Besides its owner, as the entry rule and the owner's trust allow. */
    static boolean canEnter(class_3222 player, PocketRooms.Room room, PocketRooms rooms) {
        // Allows the same early cases as canPickUp, plus the owner, before the entry rule is
        // consulted.
        if (room == null || room.owner() == null || isOperator(player) || room.owner().equals(player.method_5667())) {
            return true;
        }

        return switch (player.method_37908().method_8450().method_20746(ENTRY).get()) {
            case EVERYONE -> true;
            // The trust map is keyed by player UUID, with the stored name as its value, so only
            // the id decides entry.
            case TRUSTED -> rooms.trusted(room.owner()).containsKey(player.method_5667());
            case OWNER -> false;
        };
    }

    private static boolean isOperator(class_3222 player) {
        // Operator here means passing method_5687 with level 2.
        return player.method_5687(2);
    }

    static void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> register(dispatcher));
    }

    private static void register(CommandDispatcher<class_2168> dispatcher) {
        // Builds /urn trust <players>, /urn untrust <players> and /urn trusted; both players
        // arguments use class_2191 and call setTrust with the flag set or cleared.
        dispatcher.register(class_2170.method_9247("urn")
            .then(class_2170.method_9247("trust")
                .then(class_2170.method_9244("players", class_2191.method_9329())
                    .executes(context -> setTrust(context, true))))
            .then(class_2170.method_9247("untrust")
                .then(class_2170.method_9244("players", class_2191.method_9329())
                    .executes(context -> setTrust(context, false))))
            .then(class_2170.method_9247("trusted")
                .executes(UrnAccess::listTrusted)));
    }

    private static int setTrust(CommandContext<class_2168> context, boolean trusted)
            throws CommandSyntaxException {
        // method_9207 may throw the declared CommandSyntaxException, which ends the command before
        // any trust change.
        class_3222 owner = context.getSource().method_9207();
        Collection<GameProfile> players = class_2191.method_9330(context, "players");
        PocketRooms rooms = PocketRooms.get(context.getSource().method_9211());

        int changed = 0;

        for (GameProfile player : players) {
            // The caller is skipped, so an owner never ends up on their own trust list.
            if (player.getId().equals(owner.method_5667())) {
                continue;
            }

            // Only profiles for which setTrusted reports true are counted: three profiles, one of
            // them the caller and one where setTrusted returns false, give 1.
            if (rooms.setTrusted(owner.method_5667(), player.getId(), player.getName(), trusted)) {
                changed++;
            }
        }

        String key = trusted ? "commands.pocket_urns.trust" : "commands.pocket_urns.untrust";
        // An effectively final copy, so the feedback lambda can capture the total.
        int count = changed;
        context.getSource().method_9226(() -> class_2561.method_43469(key, count), false);

        // The number of changed entries becomes the command's result.
        return changed;
    }

    private static int listTrusted(CommandContext<class_2168> context)
            throws CommandSyntaxException {
        class_3222 owner = context.getSource().method_9207();
        Map<UUID, String> trusted = PocketRooms.get(context.getSource().method_9211())
                .trusted(owner.method_5667());

        // An empty map gets the .none message; otherwise the stored names are joined with ", "
        // into the trusted message.
        class_2561 message = trusted.isEmpty()
                ? class_2561.method_43471("commands.pocket_urns.trusted.none")
                : class_2561.method_43469("commands.pocket_urns.trusted", String.join(", ", trusted.values()));

        context.getSource().method_9226(() -> message, false);

        // The command's result is the number of trusted players.
        return trusted.size();
    }
}
