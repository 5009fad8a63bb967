// Stand-in for Minecraft 1.21.1's ShapeContext (class_3726): only the entity-less context.
package net.minecraft;

public interface class_3726 {
	static class_3726 method_16194() { return Absent.INSTANCE; }

	enum Absent implements class_3726 { INSTANCE }
}
