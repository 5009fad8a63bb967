/*
 * Defines the urn block, whose state carries a tier and a color and whose block entity holds the
 * id of a room kept by PocketRooms. Placement reads the id, tier and color from the item, binds
 * the urn to its room, and copies the room's tier and color back onto the block through sync.
 * Using the urn with an upgrade slip, a dye or one other item changes the room and then resyncs.
 * Using it with an empty hand turns it back into an item carrying the room's data. Urns at
 * TALL_TIER or above rise into the block above, so placing, upgrading and loading each keep a top
 * block there through ensureTop.
 */
package dev.gmn.pocketurns;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

/**
 * All room changes happen on the server; client branches in the interaction methods return early
 * without touching PocketRooms.
 */
final class UrnBlock extends class_2248 implements class_2343 {
    /**
     * TIER runs from 0 to PocketRooms.MAX_TIER inclusive, and its value is also used as the index
     * into SHAPES.
     */
    static final class_2758 TIER = class_2758.method_11867("tier", 0, PocketRooms.MAX_TIER);
    static final class_2754<UrnColor> COLOR = PocketShellBlock.COLOR;

    /**
     * An urn at this tier or higher is taller than one block and is paired with a top block in the
     * space above.
     */
    static final int TALL_TIER = 2;

    /**
     * Boxes are measured in sixteenths of a block. Tier 0 is 12/16 = 0.75 blocks high, tier 1 is
     * exactly one block, and tier 2 is 24/16 = 1.5 blocks.
     */
    private static final class_265[] SHAPES = {
            // tier 0
            class_2248.method_9541(3, 0, 3, 13, 12, 13),
            // tier 1
            class_2248.method_9541(2, 0, 2, 14, 16, 14),
            // tier 2 reaches into the block above
            class_2248.method_9541(1, 0, 1, 15, 24, 15)
    };

    UrnBlock(final class_4970.class_2251 properties) {
        super(properties);
        // A new urn starts at tier 0 with the natural color until placement chooses values from
        // the item.
        method_9590(field_10647.method_11664().method_11657(TIER, 0).method_11657(COLOR, UrnColor.NATURAL));
    }

    @Override
    protected void method_9515(final class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here before the default state above, or any later
        // state change, can use them.
        builder.method_11667(TIER, COLOR);
    }

    @Override
    public class_2586 method_10123(final class_2338 pos, final class_2680 state) {
        return new UrnBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(final class_1937 level,
            final class_2680 state, final class_2591<T> type) {
        // Server-side only: makes sure a loaded tall urn has its top block.
        if (level.method_8608() || type != PocketUrns.URN_BLOCK_ENTITY) {
            return null;
        }
        // The ticker only forwards to the block entity, which performs the top check once per
        // loaded instance.
        return (world, pos, current, entity) -> {
            if (entity instanceof UrnBlockEntity urn) {
                urn.checkTopAfterLoad(world, pos, current);
            }
        };
    }

    @Override
    protected class_265 method_9530(final class_2680 state, final class_1922 level, final class_2338 pos,
            final class_3726 context) {
        // The tier value selects the matching SHAPES entry, so the outline grows as the urn is
        // upgraded.
        return SHAPES[state.method_11654(TIER)];
    }

    static double topHeight(final class_2680 state) {
        // Returns the highest Y of the tier's shape in blocks, for example 1.5 for tier 2.
        return SHAPES[state.method_11654(TIER)].method_1105(class_2350.class_2351.field_11052);
    }

    static boolean hasTop(final class_2680 state) {
        // The block type is checked first, so any other block, including air, counts as having no
        // top.
        return state.method_27852(PocketUrns.URN) && state.method_11654(TIER) >= TALL_TIER;
    }

    /**
     * Places the top block above a tall urn if that space is empty.
     */
    static void ensureTop(final class_3218 level, final class_2338 pos) {
        if (!hasTop(level.method_8320(pos))) {
            return;
        }
        class_2338 above = pos.method_10084();
        // Only an empty position is filled; anything already standing above the urn is left in
        // place.
        if (level.method_8320(above).method_26215()) {
            level.method_8501(above, PocketUrns.URN_TOP.method_9564());
        }
    }

    @Override
    public class_2680 method_9605(final class_1750 context) {
        class_1799 stack = context.method_8041();
        Integer storedTier = UrnData.getTier(stack);
        // A missing tier counts as 0, and any stored value outside 0..MAX_TIER is forced into that
        // range.
        int tier = Math.clamp(storedTier == null ? 0 : storedTier, 0, PocketRooms.MAX_TIER);
        // The room may already have a higher tier than the item says.
        if (context.method_8045() instanceof class_3218 level) {
            // On the client this branch is skipped and the tier comes from the item alone.
            // Example: an item saying tier 0 for a room already at tier 2 yields tier 2, and the
            // headroom check below then applies.
            UUID id = UrnData.getUrnId(stack);
            if (id != null) {
                tier = Math.max(tier, PocketRooms.get(level.method_8503()).tierOf(id));
            }
        }
        // A tall urn needs free space above it.
        if (tier >= TALL_TIER && !context.method_8045().method_8320(context.method_8037().method_10084())
                .method_26215()) {
            // Returning null refuses the placement.
            return null;
        }
        UrnColor color = UrnData.getColor(stack);
        return method_9564()
                .method_11657(TIER, tier)
                .method_11657(COLOR, color == null ? UrnColor.NATURAL : color);
    }

    @Override
    public void method_9567(final class_1937 level, final class_2338 pos, final class_2680 state,
            final class_1309 placer, final class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        // Room binding and ownership are handled on the server only; the client just keeps the
        // placed state.
        if (!(level instanceof class_3218 serverLevel)) {
            return;
        }
        // Players with infinite materials keep the stack, so remove it to avoid duplicating the urn.
        if (placer instanceof class_1657 player && player.method_56992()) {
            for (class_1268 hand : class_1268.values()) {
                // The comparison is by reference, so only the exact stack used for placement is
                // cleared and not an equal copy held in the other hand.
                if (player.method_5998(hand) == stack) {
                    player.method_6122(hand, class_1799.field_8037);
                }
            }
        }
        if (!(level.method_8321(pos) instanceof UrnBlockEntity urn)) {
            return;
        }
        UUID requested = UrnData.getUrnId(stack);
        if (requested == null) {
            // An item without an id gets a fresh random one, which bind may still replace with the
            // id it actually uses.
            requested = UUID.randomUUID();
        }
        Integer itemTier = UrnData.getTier(stack);
        PocketRooms rooms = PocketRooms.get(serverLevel.method_8503());
        // The item's tier is passed to bind, with 0 used when the stack has none.
        UUID bound = rooms.bind(serverLevel, pos, requested, itemTier == null ? 0 : itemTier);
        UrnColor itemColor = UrnData.getColor(stack);
        // When the item carries no color, the room keeps its current color.
        if (itemColor != null) {
            rooms.setColor(bound, itemColor);
        }
        if (placer instanceof class_1657 owner) {
            // Only a player placer claims the room; any other placer skips the claim.
            rooms.claim(bound, owner.method_5667());
        }
        // The id must be on the block entity before sync, so that later interactions resolve to
        // the same room.
        urn.setUrnId(bound);
        sync(serverLevel, pos, urn, rooms.room(rooms.room(bound)));
        ensureTop(serverLevel, pos);
    }

    /**
     * Copies the room's tier and color onto the block entity and block state.
     */
    static void sync(final class_3218 level, final class_2338 pos, final UrnBlockEntity urn,
            final PocketRooms.Room room) {
        // The block entity's tier is updated even when the block at pos is no longer an urn.
        urn.setTier(room.tier());
        class_2680 current = level.method_8320(pos);
        if (!current.method_27852(PocketUrns.URN)) {
            return;
        }
        class_2680 target = current.method_11657(TIER, room.tier()).method_11657(COLOR, room.color());
        // Block states are shared instances for each set of property values, so reference
        // inequality means the tier or color really changed and a write is needed.
        if (target != current) {
            level.method_8652(pos, target, 3);
        }
        // This runs after the state write, so an urn that has just become tall gets its top block.
        ensureTop(level, pos);
    }

    @Override
    protected class_9062 method_55765(final class_1799 stack, final class_2680 state, final class_1937 level,
            final class_2338 pos, final class_1657 player, final class_1268 hand, final class_3965 hit) {
        class_1269 result;
        // Upgrade slips are checked first, then dyes, then one specific item that resets the color
        // to natural without being used up.
        if (stack.method_7909() instanceof UrnUpgradeItem slip) {
            result = upgrade(stack, slip, level, pos, player);
        } else if (stack.method_7909() instanceof class_1769 dye) {
            result = recolor(stack, state, level, pos, player, UrnColor.of(dye.method_7802()), true);
        } else if (stack.method_31574(class_1802.field_8705)) {
            result = recolor(stack, state, level, pos, player, UrnColor.NATURAL, false);
        } else {
            // Any other held item leaves the urn untouched; an empty hand and a non-empty hand
            // return different results.
            return stack.method_7960() ? class_9062.field_47731 : class_9062.field_47732;
        }
        // The helpers' result is translated here into the item-use result type, with the failing
        // case mapped to its own outcome.
        if (result == class_1269.field_5814) {
            return class_9062.field_47733;
        }
        return result.method_23665() ? class_9062.field_47728 : class_9062.field_47731;
    }

    private class_1269 upgrade(final class_1799 stack, final UrnUpgradeItem slip,
            final class_1937 level, final class_2338 pos, final class_1657 player) {
        // The client returns early without touching rooms; the server decides the actual outcome.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }
        if (!(level instanceof class_3218 serverLevel)
                || !(level.method_8321(pos) instanceof UrnBlockEntity urn)) {
            return class_1269.field_5814;
        }
        PocketRooms rooms = PocketRooms.get(serverLevel.method_8503());
        // Binding first ensures the urn has an id that resolves to a room before that room's owner
        // and tier are read.
        UUID id = bind(serverLevel, pos, urn, rooms);
        if (!mayModify(player, rooms.room(rooms.room(id)))) {
            return class_1269.field_5814;
        }
        int current = rooms.room(rooms.room(id)).tier();
        // At the tier cap the slip is not consumed, and the player is told why.
        if (current >= PocketRooms.MAX_TIER) {
            player.method_7353(class_2561.method_43471("message.pocket_urns.max_tier"), true);
            return class_1269.field_5812;
        }
        // A slip fits only one starting tier. With the room at tier 1 and a slip whose fromTier is
        // 0, a sound plays and the message names tier 2 and the slip meant for tier 1.
        if (current != slip.fromTier()) {
            level.method_8396(null, pos, class_3417.field_46650, class_3419.field_15245, 1f, 1f);
            player.method_7353(class_2561.method_43469("message.pocket_urns.wrong_slip",
                    current + 1, PocketUrns.upgradeFor(current).method_7854().method_7964()), true);
            return class_1269.field_5812;
        }
        // Becoming tall needs free space above the urn.
        if (current + 1 >= TALL_TIER
                && current < TALL_TIER
                && !level.method_8320(pos.method_10084()).method_26215()) {
            // With TALL_TIER at 2, only a current tier of 1 satisfies both bounds, so headroom is
            // checked only when going from tier 1 to tier 2. An urn that is already tall needs no
            // new space.
            player.method_7353(class_2561.method_43471("message.pocket_urns.needs_headroom"), true);
            return class_1269.field_5812;
        }
        // rooms.upgrade can still refuse, in which case nothing is consumed.
        if (!rooms.upgrade(id)) {
            return class_1269.field_5814;
        }
        PocketRooms.Room room = rooms.room(rooms.room(id));
        // The room is read again after the upgrade so that sync writes the new tier to the block
        // and can add the top.
        sync(serverLevel, pos, urn, room);
        // One slip is used up only when method_7337 reports false for the player.
        if (!player.method_7337()) {
            stack.method_7934(1);
        }
        level.method_8396(null, pos, class_3417.field_46649, class_3419.field_15245, 1f, 0.8f);
        return class_1269.field_5812;
    }

    private class_1269 recolor(final class_1799 stack, final class_2680 state,
            final class_1937 level, final class_2338 pos, final class_1657 player,
            final UrnColor color, final boolean consume) {
        // If the urn already has the requested color, the method returns before any server work,
        // so nothing is consumed.
        if (state.method_11654(COLOR) == color) {
            return class_1269.field_5812;
        }
        if (level.method_8608()) {
            return class_1269.field_5812;
        }
        if (!(level instanceof class_3218 serverLevel)
                || !(level.method_8321(pos) instanceof UrnBlockEntity urn)) {
            return class_1269.field_5814;
        }
        PocketRooms rooms = PocketRooms.get(serverLevel.method_8503());
        UUID id = bind(serverLevel, pos, urn, rooms);
        if (!mayModify(player, rooms.room(rooms.room(id)))) {
            return class_1269.field_5814;
        }
        // The color is stored on the room; sync then copies it onto the block state.
        rooms.setColor(id, color);
        sync(serverLevel, pos, urn, rooms.room(rooms.room(id)));
        // Dyes are consumed, while the natural-color item is not, following the consume flag.
        if (consume && !player.method_7337()) {
            stack.method_7934(1);
        }
        // The consume flag also chooses which of the two sounds is played.
        level.method_8396(null, pos, consume ? class_3417.field_28391 : class_3417.field_14834,
                class_3419.field_15245, 1f, 1f);
        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55766(final class_2680 state, final class_1937 level, final class_2338 pos,
            final class_1657 player, final class_3965 hit) {
        if (level.method_8608()) {
            return class_1269.field_5812;
        }
        if (!(level instanceof class_3218 serverLevel)
                || !(level.method_8321(pos) instanceof UrnBlockEntity urn)) {
            return class_1269.field_5814;
        }
        PocketRooms rooms = PocketRooms.get(serverLevel.method_8503());
        // Binding happens before the permission check so that the check reads the room this urn is
        // bound to.
        if (!mayModify(player, rooms.room(rooms.room(bind(serverLevel, pos, urn, rooms))))) {
            return class_1269.field_5814;
        }
        // The item is built while the block entity still exists, because itemFor reads its id and
        // tier.
        class_1799 item = itemFor(serverLevel, pos, urn);
        // If the inventory cannot take the item, the urn stays placed and the room is left
        // untouched.
        if (!player.method_31548().method_7394(item)) {
            player.method_7353(class_2561.method_43471("message.pocket_urns.inventory_full"), true);
            return class_1269.field_5814;
        }
        // The block is removed only after the inventory has accepted the item.
        level.method_8650(pos, false);
        // The block above is removed only when it is the urn's top block, so other blocks there
        // are left standing.
        if (level.method_8320(pos.method_10084()).method_27852(PocketUrns.URN_TOP)) {
            level.method_8650(pos.method_10084(), false);
        }
        // The id is read back from the item, which holds the id that bind returned.
        rooms.markCarried(UrnData.getUrnId(item));
        level.method_8396(null, pos, class_3417.field_42581, class_3419.field_15245, 1f, 1.2f);
        return class_1269.field_5812;
    }

    private static boolean mayModify(final class_1657 player, final PocketRooms.Room room) {
        // Only server players are checked against UrnAccess; any other player passes.
        if (player instanceof class_3222 serverPlayer && !UrnAccess.canPickUp(serverPlayer, room)) {
            player.method_7353(class_2561.method_43471("message.pocket_urns.not_owner"), true);
            return false;
        }
        return true;
    }

    /**
     * Binds the urn at this position to its room and stores the resulting id on the block entity.
     */
    private static UUID bind(final class_3218 level, final class_2338 pos,
            final UrnBlockEntity urn, final PocketRooms rooms) {
        // getOrCreateId assigns a random id to an urn that has none.
        UUID current = urn.getOrCreateId();
        UUID bound = rooms.bind(level, pos, current, urn.getTier());
        // bind may return a different id than the one requested; when it does, the block entity
        // adopts it.
        if (!bound.equals(current)) {
            urn.setUrnId(bound);
        }
        return bound;
    }

    private static class_1799 itemFor(final class_3218 level, final class_2338 pos, final UrnBlockEntity urn) {
        PocketRooms rooms = PocketRooms.get(level.method_8503());
        UUID bound = bind(level, pos, urn, rooms);
        PocketRooms.Room room = rooms.room(rooms.room(bound));
        class_1799 item = new class_1799(PocketUrns.URN_ITEM);
        UrnData.setUrnId(item, bound);
        // Tier and color come from the room rather than the block state, so the item carries the
        // room's current values.
        UrnData.setTier(item, room.tier());
        UrnData.setColor(item, room.color());
        return item;
    }

    @Override
    public void method_9496(final class_2680 state, final class_1937 level, final class_2338 pos,
            final class_5819 random) {
        super.method_9496(state, level, pos, random);
        // Two calls in three return here, so particles appear on about a third of display ticks.
        if (random.method_43048(3) != 0) {
            return;
        }
        // Particle rises from the top of the urn's shape.
        double x = pos.method_10263() + 0.4 + random.method_43058() * 0.2;
        double z = pos.method_10260() + 0.4 + random.method_43058() * 0.2;
        // For a tier 2 urn the particle starts at pos.y + 1.5 + 0.01, just above the rim, with an
        // upward speed of 0.03.
        level.method_8406(class_2398.field_11214, x, pos.method_10264() + topHeight(state) + 0.01,
                z, (random.method_43058() - 0.5) * 0.02, 0.03, (random.method_43058() - 0.5) * 0.02);
    }

    @Override
    public class_1799 method_9574(final class_4538 level,
            final class_2338 pos, final class_2680 state) {
        // The stack is built from the block state rather than the room, so it needs no room data;
        // the id is added only when the block entity has one.
        class_1799 item = new class_1799(PocketUrns.URN_ITEM);
        UrnData.setTier(item, state.method_11654(TIER));
        UrnData.setColor(item, state.method_11654(COLOR));
        if (level.method_8321(pos) instanceof UrnBlockEntity urn && urn.getUrnId() != null) {
            UrnData.setUrnId(item, urn.getUrnId());
        }
        return item;
    }
}
