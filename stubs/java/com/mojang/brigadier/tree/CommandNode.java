// Stand-in for Brigadier's CommandNode: one word of a command tree, with its children and command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

// A literal when type is null, else an argument parsed by its type.
public class CommandNode<S> {
	private Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private String name;
	private ArgumentType<?> type;
	private Command<S> command;

	public CommandNode(String name, ArgumentType<?> type, Command<S> command) { this.name = name; this.type = type; this.command = command; }

	public String getName() { return name; }
	public Command<S> getCommand() { return command; }
	public Collection<CommandNode<S>> getChildren() { return children.values(); }
	public boolean isLiteral() { return type == null; }

	public void addChild(CommandNode<S> node) {
		CommandNode<S> old = children.putIfAbsent(node.name, node);
		if (old == null) return;
		if (node.command != null) old.command = node.command;
		node.getChildren().forEach(old::addChild);
	}

	public Object parse(StringReader reader) throws CommandSyntaxException {
		if (type != null) return type.parse(reader);
		String input = reader.getString();
		int end = reader.getCursor() + name.length();
		if (!input.startsWith(name, reader.getCursor()) || end < input.length() && input.charAt(end) != ' ') return null;
		reader.setCursor(end);
		return name;
	}
}
