// Stand-in for Minecraft 1.21.1's ServerCommandSource (class_2168): who runs a command, on which server.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 player) {
	public class_3222 method_9207() throws CommandSyntaxException {
		if (player == null) throw new CommandSyntaxException("permissions.requires.player");
		return player;
	}
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { if (player != null) player.method_7353(feedback.get(), false); }
}
