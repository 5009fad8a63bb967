/*
 * Keeps an urn's room id and tier on its block entity and saves them under UrnId and Tier. Both
 * setters mark the entity as changed and, on the server, issue a block update with an unchanged
 * state so the new values reach clients through the update packet and tag returned below.
 * checkTopAfterLoad is driven by UrnBlock's ticker and acts once per instance, because checkedTop
 * is never saved.
 */
package dev.gmn.pocketurns;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

final class UrnBlockEntity extends class_2586 {
    private UUID urnId;
    private int tier;
    /**
     * This flag is not saved, so every newly loaded instance repeats the top check once.
     */
    private boolean checkedTop;

    UrnBlockEntity(final class_2338 pos, final class_2680 state) {
        super(PocketUrns.URN_BLOCK_ENTITY, pos, state);
    }

    void checkTopAfterLoad(final class_1937 level, final class_2338 pos, final class_2680 state) {
        // Does nothing on the client, or after the first server tick of this instance.
        if (checkedTop || !(level instanceof class_3218 serverLevel)) {
            return;
        }
        checkedTop = true;
        if (UrnBlock.hasTop(state)) {
            UrnBlock.ensureTop(serverLevel, pos);
        }
    }

    UUID getUrnId() {
        return urnId;
    }

    int getTier() {
        return tier;
    }

    void setTier(final int value) {
        // Values are clamped to 0..MAX_TIER, so a negative tier becomes 0.
        tier = Math.clamp(value, 0, PocketRooms.MAX_TIER);
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            // The same state is passed as both old and new, so the call only pushes the block
            // entity's data to clients.
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    UUID getOrCreateId() {
        if (urnId == null) {
            // Goes through setUrnId so the new id is marked for saving and sent to clients.
            setUrnId(UUID.randomUUID());
        }
        return urnId;
    }

    void setUrnId(final UUID id) {
        urnId = id;
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    static UUID parseId(final String value) {
        if (value == null) {
            return null;
        }
        try {
            // Malformed text yields null instead of an exception.
            return UUID.fromString(value);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    @Override
    protected void method_11007(final class_2487 output, final class_7225.class_7874 provider) {
        super.method_11007(output, provider);
        if (urnId != null) {
            // A null id is left out of the saved tag.
            output.method_10582("UrnId", urnId.toString());
        }
        output.method_10569("Tier", tier);
    }

    @Override
    protected void method_11014(final class_2487 input, final class_7225.class_7874 provider) {
        super.method_11014(input, provider);
        // A missing or malformed UrnId reads as null, and getOrCreateId later assigns a fresh id.
        urnId = parseId(input.method_10558("UrnId"));
        // A saved tier outside 0..MAX_TIER is pulled back into range.
        tier = Math.clamp(input.method_10550("Tier"), 0, PocketRooms.MAX_TIER);
    }

    @Override
    public class_2487 method_16887(final class_7225.class_7874 provider) {
        // The full saved data, both id and tier, is sent as the initial client data.
        return method_38244(provider);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
