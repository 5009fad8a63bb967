// Stand-in for Minecraft 1.21.1's ItemPlacementContext (class_1750): where a block item would put its block.
package net.minecraft;

public class class_1750 extends class_1838 {
	private final class_2338 placementPos;
	private final boolean canReplaceExisting;
	public class_1750(class_1838 context) {
		super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
		class_3965 hit = context.method_30344();
		// Only air counts as replaceable here; Minecraft asks the hit block state whether this
		// placement may replace it.
		canReplaceExisting = method_8045().method_8320(hit.method_17777()).method_26215();
		placementPos = canReplaceExisting ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
	}
	@Override public class_2338 method_8037() { return placementPos; }
	public boolean method_7716() { return canReplaceExisting || method_8045().method_8320(placementPos).method_26215(); }
}
