// Stand-in for Minecraft 1.21.1's BlockEntityUpdateS2CPacket (class_2622): a block entity's update tag, sent to clients.
package net.minecraft;

public final class class_2622 implements class_2596<class_2602> {
	private final class_2487 nbt;
	private class_2622(class_2487 nbt) { this.nbt = nbt; }
	public static class_2622 method_38585(class_2586 blockEntity) {
		class_1937 world = blockEntity.method_10997();
		return new class_2622(blockEntity.method_16887(world == null ? null : world.method_30349()));
	}
	public class_2487 method_11290() { return nbt; }
}
