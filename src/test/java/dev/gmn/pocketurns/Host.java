package dev.gmn.pocketurns;

import com.mojang.authlib.GameProfile;

import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** A started server on the stand-in host, with the mod loaded through its fabric.mod.json. */
final class Host {
    final MinecraftServer server;

    Host(Path save, boolean dedicated) {
        FabricLoaderImpl.launch(true);
        server = new MinecraftServer(save, dedicated);
        server.start();
    }

    Host(Path save) {
        this(save, false);
    }

    class_3218 overworld() {
        return server.method_30002();
    }

    class_3218 pocket() {
        return server.method_3847(PocketUrns.POCKET_LEVEL);
    }

    PocketRooms rooms() {
        return PocketRooms.get(server);
    }

    class_3222 player(String name) {
        class_3222 player = new class_3222(server, overworld(), new GameProfile(UUID.randomUUID(), name));
        server.method_3760().add(player);
        return player;
    }

    /** The player places the stack against the top of the block under pos. */
    static void place(class_3222 player, class_2338 pos, class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        player.useItemOn(class_1268.field_5808, pos.method_10074(), class_2350.field_11036);
    }

    /** Puts the player on the ground on top of the urn at pos, for the given number of server ticks. */
    void stand(class_3222 player, class_2338 pos, int ticks) {
        player.setPos(pos.method_10263() + 0.5, pos.method_10264() + UrnBlock.topHeight(overworld().method_8320(pos)),
                pos.method_10260() + 0.5);
        player.setOnGround(true);
        server.tick(ticks);
    }
}
