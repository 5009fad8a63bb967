// Stand-in for Minecraft 1.21.1's ItemPlacementContext (class_1750): where a block item would put its block.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean canReplaceExisting;

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.canReplaceExisting = world.method_8320(hit.method_17777()).method_26215();
        this.placementPos = canReplaceExisting ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
    }

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this(player.method_37908(), player, hand, stack, hit);
    }

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
    }

    /** getBlockPos: the clicked block when it can be replaced (air), else the block beside the clicked face. */
    @Override public class_2338 method_8037() { return placementPos; }

    /** canPlace: the target position holds air. */
    public boolean method_7716() {
        return canReplaceExisting || method_8045().method_8320(placementPos).method_26215();
    }

    /** canReplaceExisting. */
    public boolean method_7717() { return canReplaceExisting; }
}
