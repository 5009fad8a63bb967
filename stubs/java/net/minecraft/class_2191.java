// Stand-in for Minecraft 1.21.1's GameProfileArgumentType (class_2191): a player name, resolved against online players.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

// The parsed value is the typed name; it is looked up when the command runs, as in the game.
public class class_2191 implements ArgumentType<String> {
	public static class_2191 method_9329() { return new class_2191(); }

	public String parse(StringReader reader) {
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ') reader.skip();
		return reader.getString().substring(start, reader.getCursor());
	}

	public static Collection<GameProfile> method_9330(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
		String typed = context.getArgument(name, String.class);
		for (class_3222 player : context.getSource().method_9211().method_3760().method_14571())
			if (player.method_7334().getName().equalsIgnoreCase(typed)) return List.of(player.method_7334());
		throw new CommandSyntaxException("argument.player.unknown");
	}
}
