// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (class_746): the client's player, with its nausea view effect.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
	public float field_44911, field_44912;
	public Object portalEffect;
	public class_746(class_638 world, class_2338 pos, GameProfile profile) { super(world, pos, 0, profile); }
	public Object method_60886() { return portalEffect; }
}
