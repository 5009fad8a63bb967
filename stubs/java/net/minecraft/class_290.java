// Stand-in for Minecraft 1.21.1's VertexFormats (class_290): only POSITION.
package net.minecraft;

public final class class_290 {
	public static final class_293 field_1592 = new class_293();
}
