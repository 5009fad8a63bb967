// Stand-in for Minecraft 1.21.1's CommandManager (class_2170): the server's dispatcher and the node builders.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;

public class class_2170 {
	/**
	 * The dispatcher starts empty here, while the game's CommandManager registers the vanilla
	 * commands when constructed.
	 */
	private CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }
	public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
	public CommandDispatcher<class_2168> method_9235() { return dispatcher; }
	public enum class_5364 { field_25419, field_25420, field_25421 }
}
