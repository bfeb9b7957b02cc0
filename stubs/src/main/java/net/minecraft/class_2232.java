// Stand-in for Minecraft's IdentifierArgumentType (class_2232): a command argument reading an identifier "namespace:path".
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2232 implements ArgumentType<class_2960> {
    /**
     * The stub's error is a fixed English literal, while the game's own identifier argument
     * reports a translated message.
     */
    private static final SimpleCommandExceptionType INVALID_ID = new SimpleCommandExceptionType(new LiteralMessage("Invalid ID"));

    /** identifier */
    public static class_2232 method_9441() {
        return new class_2232();
    }

    /** getIdentifier */
    public static class_2960 method_9443(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2960.class);
    }

    /** Reads one word; without a colon the namespace is "minecraft". */
    @Override
    public class_2960 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        int colon = word.indexOf(':');
        String namespace = colon <= 0 ? "minecraft" : word.substring(0, colon);
        String path = colon < 0 ? word : word.substring(colon + 1);
        if (path.isEmpty() || !namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            reader.setCursor(start);
            throw INVALID_ID.createWithContext(reader);
        }
        return class_2960.method_60655(namespace, path);
    }
}
