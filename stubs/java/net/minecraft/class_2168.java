// Stand-in for Minecraft 1.21.1's ServerCommandSource (class_2168): who runs a command, on which server.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    /** A source for this server; player is null for the server's own console. */
    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    /** getPlayerOrThrow. */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("permissions.requires.player");
        }
        return player;
    }

    /** getServer. */
    public MinecraftServer method_9211() {
        return server;
    }

    /** sendFeedback: a player source gets the text as a chat message. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player != null) {
            player.method_7353(feedback.get(), false);
        }
    }
}
