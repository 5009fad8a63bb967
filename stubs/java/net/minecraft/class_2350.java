// Stand-in for Minecraft 1.21.1's Direction (class_2350) with Axis (class_2351): only what is used.
package net.minecraft;

/**
 * Unlike the game's Direction, these carry no axis, opposite or rotation.
 */
public enum class_2350 implements class_3542 {
	field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1), field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

	private final String name;
	private final int dx, dy, dz;

	class_2350(String name, int dx, int dy, int dz) {
		this.name = name;
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	public int method_10148() { return dx; }
	public int method_10164() { return dy; }
	public int method_10165() { return dz; }
	@Override public String method_15434() { return name; }

	public enum class_2351 { field_11048, field_11052, field_11051 }
}
