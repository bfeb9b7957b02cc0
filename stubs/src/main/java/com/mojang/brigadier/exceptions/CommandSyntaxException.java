// Stand-in for Brigadier's CommandSyntaxException: a command error carrying its message (getMessage() is its text).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    /** The dispatcher's own error for input no command node takes. */
    public static final SimpleCommandExceptionType UNKNOWN_OR_INCOMPLETE =
            new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));

    private final Message message;

    public CommandSyntaxException(CommandExceptionType type, Message message) {
        super(message.getString(), null, false, false);
        this.message = message;
    }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        this(type, message);
    }

    @Override
    public String getMessage() {
        return message.getString();
    }

    public Message getRawMessage() {
        return message;
    }
}
