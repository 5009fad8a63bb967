// Stand-in for Brigadier's CommandDispatcher: a command tree that parses a typed line word by word and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandDispatcher<S> {
	private CommandNode<S> root = new CommandNode<>("", null, null);

	public void register(LiteralArgumentBuilder<S> command) { root.addChild(command.build()); }

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		// Commits to the first child that parses and never backtracks; real Brigadier weighs every
		// matching branch, checks node requirements and follows redirects.
		for (CommandNode<S> node = step(root, reader, arguments); node != null; node = step(node, reader, arguments)) {
			if (!reader.canRead()) {
				if (node.getCommand() == null) break;
				return node.getCommand().run(new CommandContext<>(source, arguments));
			}
			reader.skip();
		}
		throw new CommandSyntaxException("Unknown or incomplete command at position " + reader.getCursor() + ": " + input);
	}

	private CommandNode<S> step(CommandNode<S> node, StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
		int start = reader.getCursor();
		for (CommandNode<S> child : node.getChildren()) if (child.isLiteral() && child.parse(reader) != null) return child;
		CommandSyntaxException error = null;
		for (CommandNode<S> child : node.getChildren()) {
			if (child.isLiteral() || !reader.canRead()) continue;
			reader.setCursor(start);
			try {
				Object value = child.parse(reader);
				if (value != null && (!reader.canRead() || reader.peek() == ' ')) { arguments.put(child.getName(), value); return child; }
			} catch (CommandSyntaxException e) { error = e; }
		}
		reader.setCursor(start);
		if (error != null) throw error;
		return null;
	}
}
