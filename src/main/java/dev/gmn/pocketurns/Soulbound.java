/*
 * Keeps Urn stacks with players through death and refuses actions that would break urn and pocket
 * blocks or hand an Urn away. register installs the Fabric handlers: breaking and attacking are
 * refused for states isProtected accepts, and Urn use on three entity types and on class_8168
 * blocks is refused. The respawn handler carries Urns from the old player's inventory into the new
 * one. discardCopies then trims duplicates by Urn id and drops Urns whose room PocketRooms reports
 * as placed. holdsCopy and isCopy apply the same id tests for callers elsewhere.
 */
package dev.gmn.pocketurns;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1531;
import net.minecraft.class_1533;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7298;
import net.minecraft.class_8168;

/** Keeps Urns with their player across death and guards the urn and pocket blocks. */
public final class Soulbound {

    private Soulbound() {}

    public static boolean isUrn(class_1799 stack) {
        return stack.method_31574(PocketUrns.URN_ITEM);
    }

    /**
     * Hands an Urn to a player: selected slot if the main hand is empty -> any free inventory slot -> cursor.
     * Returns false when every spot is already taken.
     */
    public static boolean returnToPlayer(class_3222 player, class_1799 stack) {
        class_1661 inventory = player.method_31548();

        // The first choice is the selected slot, field_7545, used only when method_7391 reports
        // empty; the inventory receives the method_7972 result, not the passed object.
        if (inventory.method_7391().method_7960()) {
            inventory.method_5447(inventory.field_7545, stack.method_7972());

            return true;
        }

        // method_7376 signals that no slot is free with a negative index, which falls through to
        // the cursor.
        int free = inventory.method_7376();
        if (free >= 0) {
            inventory.method_5447(free, stack.method_7972());
            return true;
        }

        // The last resort is field_7512's cursor stack, filled only when it is empty; if the hand,
        // the inventory and the cursor are all occupied, the caller gets false and the stack goes
        // nowhere.
        if (player.field_7512.method_34255().method_7960()) {
            player.field_7512.method_34254(stack.method_7972());

            return true;
        }

        return false;
    }

    /** True for the urn blocks and the pocket room blocks (shell, exit, skylight). */
    static boolean isProtected(class_2680 state) {
        return state.method_27852(PocketUrns.URN)
                || state.method_27852(PocketUrns.POCKET_SHELL)
                || state.method_27852(PocketUrns.POCKET_EXIT)
                || state.method_27852(PocketUrns.POCKET_SKYLIGHT)
                || state.method_27852(PocketUrns.URN_TOP);
    }

    static void register() {
        // Returning false from Fabric's BEFORE break callback cancels the break, so any state
        // isProtected accepts can't be broken by a player.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> !isProtected(state));

        // The result comes from the state at the attacked position; protected states get
        // field_5814, the same result the two use handlers below return when they refuse.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            class_2680 state = world.method_8320(pos);

            return isProtected(state) ? class_1269.field_5814 : class_1269.field_5811;
        });

        // Refuses only when the hand in use holds an Urn and the target is one of the three entity
        // types; any other item or entity gets field_5811.
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) ->
                isUrn(player.method_5998(hand))
                        && (entity instanceof class_1533
                        || entity instanceof class_1531
                        || entity instanceof class_7298)
                        ? class_1269.field_5814
                        : class_1269.field_5811);

        // An Urn may not be handed over to this kind of block.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            class_2680 state = world.method_8320(hit.method_17777());

            if (state.method_26204() instanceof class_8168
                    && isUrn(player.method_5998(hand))) {
                return class_1269.field_5814;
            }

            return class_1269.field_5811;
        });

        // alive is true for a respawn that did not follow a death, so restoring runs only after
        // deaths, and not when oldPlayer.method_7325() holds.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            if (alive || oldPlayer.method_7325()) {
                return;
            }

            // With game rule field_19389 on, the handler stops without moving any Urn.
            if (newPlayer.method_37908().method_8450().method_8355(class_1928.field_19389)) {
                return;
            }

            class_1661 lostInventory = oldPlayer.method_31548();
            class_1661 newInventory = newPlayer.method_31548();

            // kept lists the Urns the new player already has, so Urns that came across another way
            // aren't added a second time.
            List<class_1799> kept = new ArrayList<>();

            for (int slot = 0; slot < newInventory.method_5439(); slot++) {
                if (isUrn(newInventory.method_5438(slot))) {
                    kept.add(newInventory.method_5438(slot));
                }
            }

            for (int slot = 0; slot < lostInventory.method_5439(); slot++) {
                class_1799 stack = lostInventory.method_5438(slot);

                if (!isUrn(stack)) {
                    continue;
                }

                // Each kept entry cancels exactly one lost Urn: with two lost stacks of id A and
                // one A already present, the first lost A matches and is removed from kept, and
                // the second is added.
                if (removeSameUrn(kept, stack)) {
                    continue;
                }

                // A lost Urn goes back to its old slot when that slot is empty in the new
                // inventory; otherwise it is added through method_7394.
                if (newInventory.method_5438(slot).method_7960()) {
                    newInventory.method_5447(slot, stack.method_7972());
                } else {
                    newInventory.method_7394(stack.method_7972());
                }
            }

            // Runs last, so the stacks added above are included when duplicates and placed Urns
            // are cleared.
            discardCopies(newPlayer);
        });
    }

    /** True when the player holds another stack of the same Urn. */
    public static boolean holdsCopy(class_3222 player, class_1799 stack) {
        // An Urn without an id, or a stack that isn't an Urn, never counts as a copy.
        UUID id = isUrn(stack) ? UrnData.getUrnId(stack) : null;

        if (id == null) {
            return false;
        }

        class_1661 inventory = player.method_31548();

        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 other = inventory.method_5438(slot);

            // The identity test skips the passed stack object itself, so only a second stack with
            // the same id counts.
            if (other == stack || !isUrn(other)) {
                continue;
            }

            if (id.equals(UrnData.getUrnId(other))) {
                return true;
            }
        }

        return false;
    }

    /** True when the Urn is placed somewhere, or the player holds another stack of it. */
    public static boolean isCopy(class_3222 player, class_1799 stack) {
        UUID id = isUrn(stack) ? UrnData.getUrnId(stack) : null;

        // The PocketRooms lookup runs only when no second held stack matched.
        return id != null
                && (holdsCopy(player, stack)
                    || PocketRooms.get(player.method_37908().method_8503())
                        .isPlaced(player.method_37908().method_8503(), id));
    }

    /**
     * Clears every Urn stack after the first one with the same id, and every Urn whose room is currently placed.
     */
    private static void discardCopies(class_3222 player) {
        PocketRooms rooms = PocketRooms.get(player.method_37908().method_8503());
        class_1661 inventory = player.method_31548();
        Set<UUID> held = new HashSet<>();

        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            UUID id = isUrn(stack) ? UrnData.getUrnId(stack) : null;

            if (id == null) {
                continue;
            }

            // held.add is false for an id already seen, so the lowest slot keeps its stack and
            // later ones are cleared: id A in slots 3 and 10 leaves only slot 3. An id whose room
            // is placed is cleared in every slot, because its first stack fails the placed test
            // and later ones fail held.add.
            if (!held.add(id) || rooms.isPlaced(player.method_37908().method_8503(), id)) {
                inventory.method_5447(slot, class_1799.field_8037);
            }
        }
    }

    /**
     * Removes the first entry in stacks that matches stack and reports whether one was found;
     * matching is by Urn id, or by method_7973 on the two stacks when stack has no id. Only one
     * entry goes per call, which pairs lost and kept Urns one to one in the respawn loop.
     */
    private static boolean removeSameUrn(List<class_1799> stacks, class_1799 stack) {
        UUID id = UrnData.getUrnId(stack);
        Iterator<class_1799> iterator = stacks.iterator();

        while (iterator.hasNext()) {
            class_1799 other = iterator.next();

            if (id != null ? id.equals(UrnData.getUrnId(other)) : class_1799.method_7973(other, stack)) {
                iterator.remove();

                return true;
            }
        }

        return false;
    }

    private static boolean hotbarHasUrn(class_1661 inventory) {
        for (int slot = 0; slot < class_1661.method_7368(); slot++) {
            if (isUrn(inventory.method_5438(slot))) {
                return true;
            }
        }

        return false;
    }
}
