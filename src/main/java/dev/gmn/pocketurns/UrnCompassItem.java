/*
 * An item that, while held in a server player's inventory, points at that player's nearest placed
 * urn as reported by PocketRooms, rechecking every UPDATE_INTERVAL level ticks. It also adds one
 * translated tooltip line.
 */
package dev.gmn.pocketurns;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4208;
import net.minecraft.class_9291;
import net.minecraft.class_9334;

final class UrnCompassItem extends class_1792 {
    private static final int UPDATE_INTERVAL = 10;

    UrnCompassItem(final class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_7888(final class_1799 stack, final class_1937 level, final class_1297 owner, final int slot,
            final boolean selected) {
        // Only server players are updated.
        if (!(owner instanceof class_3222 player)) {
            return;
        }
        // Runs only on ticks divisible by 10, which is twice a second at the normal 20 ticks per
        // second.
        if (level.method_8510() % UPDATE_INTERVAL != 0) {
            return;
        }
        // Point the compass at the owner's nearest placed urn, or clear it if there is none.
        class_4208 target = PocketRooms.get(level.method_8503())
                .nearestPlacedUrn(player.method_5667(), player.method_51469(),
                        player.method_24515());
        class_9291 next = target == null ? null
                : new class_9291(Optional.of(target), false);
        // Objects.equals treats two nulls as equal, so neither a compass with no urn and no
        // component nor one with an unchanged target is rewritten.
        if (Objects.equals(stack.method_57824(class_9334.field_49614), next)) {
            return;
        }
        if (next == null) {
            // With no placed urn, the component is removed rather than left pointing at an old
            // location.
            stack.method_57381(class_9334.field_49614);
        } else {
            stack.method_57379(class_9334.field_49614, next);
        }
    }

    @Override
    public void method_7851(final class_1799 stack, final class_1792.class_9635 context,
            final List<class_2561> text,
            final class_1836 flag) {
        super.method_7851(stack, context, text, flag);
        text.add(class_2561.method_43471("tooltip.pocket_urns.urn_compass")
                .method_27692(class_124.field_1080));
    }
}
