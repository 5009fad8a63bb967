// Stand-in for Minecraft 1.21.1's NbtElement (class_2520): a tag with a type id.
package net.minecraft;

public interface class_2520 {
	/** getType: 1 byte, 3 int, 4 long, 8 string, 9 list, 10 compound, 11 int array. */
	byte method_10711();
	class_2520 method_10707();
}
