// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (class_746): the client's player, with its nausea view effect.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public float field_44911; // nauseaIntensity
    public float field_44912; // prevNauseaIntensity
    private Object portalEffect;

    /** Host: a client player standing at pos in a client world. */
    public class_746(class_638 world, class_2338 pos, GameProfile profile) {
        super(world, pos, 0.0F, profile);
    }

    /** getCurrentPortalEffect: null unless the host set one. */
    public Object method_60886() { return portalEffect; }

    /** Host: the portal effect the player is under (null for none). */
    public void setPortalEffect(Object effect) { this.portalEffect = effect; }

    class_638 getClientWorld() { return (class_638) method_37908(); }
}
