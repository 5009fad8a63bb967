// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (class_746): the client's player, with its nausea view effect.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
	public float field_44911, field_44912;
	public Object portalEffect;
	public class_746(class_638 world, class_2338 pos, GameProfile profile) { super(world, pos, 0, profile); }
	public Object method_60886() { return portalEffect; }
	/** The player's own tick of its view effect: keeps last tick's value, then (no nausea effect here, no portal) eases it by 0.05. */
	public void tickNausea() {
		field_44912 = field_44911;
		if (portalEffect == null) field_44911 = Math.max(0, field_44911 - 0.05F);
	}
}
