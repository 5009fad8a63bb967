// Stand-in for Minecraft 1.21.1's DecoratedPotBlock (class_8168): only its type matters to the mod.
package net.minecraft;

public class class_8168 extends class_2248 {
	public class_8168(class_4970.class_2251 settings) { super(settings); }
}
