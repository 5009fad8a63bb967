// Stand-in for Brigadier's CommandDispatcher: a command tree that parses a typed line word by word and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>(null) {
        @Override
        public String getName() {
            return "";
        }

        @Override
        public Object parseWord(StringReader reader) {
            return null;
        }
    };

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    /** Walks the tree word by word (a matching literal wins over arguments) and runs the last node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (true) {
            CommandNode<S> next = step(node, reader, arguments);
            if (next == null) {
                throw unknown(reader, input);
            }
            node = next;
            if (!reader.canRead()) {
                break;
            }
            reader.skip();
        }
        if (node.getCommand() == null) {
            throw unknown(reader, input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private static CommandSyntaxException unknown(StringReader reader, String input) {
        return new CommandSyntaxException("Unknown or incomplete command at position " + reader.getCursor() + ": " + input);
    }

    private CommandNode<S> step(CommandNode<S> node, StringReader reader, Map<String, Object> arguments)
            throws CommandSyntaxException {
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> && child.parseWord(reader) != null) {
                return child;
            }
        }
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?>) || !reader.canRead()) {
                continue;
            }
            reader.setCursor(start);
            try {
                Object value = child.parseWord(reader);
                if (value != null && (!reader.canRead() || reader.peek() == ' ')) {
                    arguments.put(child.getName(), value);
                    return child;
                }
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        reader.setCursor(start);
        if (error != null) {
            throw error;
        }
        return null;
    }
}
