// Stand-in for Brigadier's ArgumentBuilder: children and command of a node being built.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private List<CommandNode<S>> arguments = new ArrayList<>();
	private String name;
	private ArgumentType<?> type;
	private Command<S> command;

	ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
	public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument.build()); return (T) this; }
	public T executes(Command<S> command) { this.command = command; return (T) this; }
	/**
	 * Builds one node kind for both literals and arguments; real Brigadier's subclasses build
	 * distinct node types.
	 */
	public CommandNode<S> build() {
		CommandNode<S> node = new CommandNode<>(name, type, command);
		arguments.forEach(node::addChild);
		return node;
	}
}
