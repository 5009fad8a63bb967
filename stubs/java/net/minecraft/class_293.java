// Stand-in for Minecraft 1.21.1's VertexFormat (class_293) with DrawMode (class_5596): the types only.
package net.minecraft;

public class class_293 {
	public enum class_5596 { field_27382 }
}
