// Stand-in for Minecraft 1.21.1's Entity (class_1297): a thing in a world with a position, facing, ground flag and id.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    /** A sound the entity played (method_5783); the stand-in records it. */
    public record PlayedSound(class_3414 sound, float volume, float pitch) {}

    private final class_1299<?> type;
    private class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean removed;
    protected UUID uuid = UUID.randomUUID();
    /** fallDistance. */
    public float field_6017;
    private final List<PlayedSound> sounds = new ArrayList<>();

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** getWorld. */
    public class_1937 method_37908() {
        return world;
    }

    /** getServer. */
    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    /** getType. */
    public class_1299<?> method_5864() {
        return type;
    }

    /** getUuid. */
    public UUID method_5667() {
        return uuid;
    }

    /** getX / getY / getZ. */
    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getBlockX / getBlockZ. */
    public int method_31477() {
        return class_3532.method_15357(x);
    }

    public int method_31479() {
        return class_3532.method_15357(z);
    }

    /** getBlockPos. */
    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /**
     * getSteppingPos: on the ground, the block whose collision shape holds the entity up (nearest to it when
     * several do); otherwise, or when none does, the block just under the feet.
     */
    public class_2338 method_23312() {
        if (onGround) {
            class_238 box = method_5829();
            class_238 below = new class_238(box.field_1323, y - 1.0E-6, box.field_1321, box.field_1320, y, box.field_1324);
            class_243 center = new class_243(x, y, z);
            class_2338 best = null;
            double bestDistance = Double.MAX_VALUE;
            for (int bx = class_3532.method_15357(below.field_1323); bx <= class_3532.method_15357(below.field_1320); bx++) {
                for (int by = class_3532.method_15357(below.field_1322) - 1; by <= class_3532.method_15357(below.field_1325); by++) {
                    for (int bz = class_3532.method_15357(below.field_1321); bz <= class_3532.method_15357(below.field_1324); bz++) {
                        class_2338 pos = new class_2338(bx, by, bz);
                        if (!supports(pos, below)) {
                            continue;
                        }
                        double distance = class_243.method_24953(pos).method_1025(center);
                        if (distance < bestDistance) {
                            best = pos;
                            bestDistance = distance;
                        }
                    }
                }
            }
            if (best != null) {
                return best;
            }
        }
        return class_2338.method_49637(x, y - 1.0E-5, z);
    }

    private boolean supports(class_2338 pos, class_238 feet) {
        for (class_238 part : world.method_8320(pos).method_26220(world, pos).method_1090()) {
            if (part.method_996(pos).method_994(feet)) {
                return true;
            }
        }
        return false;
    }

    /** isOnGround. */
    public boolean method_24828() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /** getBoundingBox: the type's dimensions standing at the position. */
    public class_238 method_5829() {
        return type.method_18386().method_30757(new class_243(x, y, z));
    }

    /** getYaw / getPitch. */
    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /** setYaw / setPitch. */
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** onLanding: the fall is over. */
    public void method_38785() {
        field_6017 = 0.0F;
    }

    /** teleport: to the position in that level (the stand-in takes the flags as absolute); pitch is held to -90..90. */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        this.world = world;
        setPos(x, y, z);
        method_36456(yaw);
        method_36457(class_3532.method_15363(pitch, -90.0F, 90.0F));
        return true;
    }

    /** playSound. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, volume, pitch));
    }

    public List<PlayedSound> sounds() {
        return sounds;
    }

    /** hasPermissionLevel: plain entities have none. */
    public boolean method_5687(int level) {
        return false;
    }

    /** isSpectator. */
    public boolean method_7325() {
        return false;
    }

    /** isRemoved. */
    public boolean method_31481() {
        return removed;
    }

    public void setRemoved() {
        removed = true;
    }
}
