// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses an input line and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /**
     * Parses the input (without a leading slash) from the root: at each node a literal child matching the next
     * word is taken before any argument child; argument children are tried in order. The command of the last
     * node reached runs. Input no node takes gives "Unknown or incomplete command" (or the argument's own error).
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandSyntaxException[] argumentError = new CommandSyntaxException[1];
        CommandNode<S> last = parse(root, reader, arguments, argumentError);
        if (last == null) {
            if (argumentError[0] != null) {
                throw argumentError[0];
            }
            throw CommandSyntaxException.UNKNOWN_OR_INCOMPLETE.createWithContext(reader);
        }
        return last.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** Returns the node whose command runs, or null when the input can't be parsed to a command. */
    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, Map<String, Object> arguments,
                                 CommandSyntaxException[] argumentError) {
        if (!reader.canRead()) {
            return node.getCommand() != null ? node : null;
        }
        if (node != root) {
            // a space, then something for a child to read
            if (reader.peek() != ' ' || reader.getRemaining().length() < 2) {
                return null;
            }
            reader.skip();
        }
        int start = reader.getCursor();
        String rest = reader.getRemaining();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> literal) {
                String word = literal.getLiteral();
                if (rest.startsWith(word) && (rest.length() == word.length() || rest.charAt(word.length()) == ' ')) {
                    reader.setCursor(start + word.length());
                    return parse(child, reader, arguments, argumentError);
                }
            }
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof ArgumentCommandNode<S, ?> argument) {
                reader.setCursor(start);
                Map<String, Object> tried = new HashMap<>(arguments);
                try {
                    Object value = argument.getType().parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        continue;
                    }
                    tried.put(argument.getName(), value);
                } catch (CommandSyntaxException e) {
                    if (argumentError[0] == null) {
                        argumentError[0] = e;
                    }
                    continue;
                }
                CommandNode<S> result = parse(child, reader, tried, argumentError);
                if (result != null) {
                    arguments.putAll(tried);
                    return result;
                }
            }
        }
        reader.setCursor(start);
        return null;
    }
}
