// Stand-in for Minecraft 1.21.1's EndPortalBlockEntity (class_2640): a block entity drawn as the end portal's starfield.
package net.minecraft;

public class class_2640 extends class_2586 {
	protected class_2640(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }
	public boolean method_11400(class_2350 direction) { return true; }
}
