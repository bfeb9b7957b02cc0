/*
 * Provides the /note client command for adding, listing, viewing, removing and copying named text
 * notes. register builds one Brigadier tree whose branches call the private handlers on a single
 * NoteCommand instance. Each handler forwards to NoteManager.INSTANCE and turns its boolean,
 * Optional or string result into feedback or one of the command exceptions declared below. Bare
 * /note prints the usage text, and /note followed by any other name views that note.
 */
package net.callavex.stardomsclient.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.callavex.stardomsclient.note.NoteManager;

public class NoteCommand implements Command<FabricClientCommandSource> {
    private static final SimpleCommandExceptionType INVALID_USAGE =
            new SimpleCommandExceptionType(class_2561.method_43470("Invalid usage. Use /note help for help"));
    private static final SimpleCommandExceptionType NOTE_NOT_FOUND =
            new SimpleCommandExceptionType(class_2561.method_43470("Note not found"));
    private static final SimpleCommandExceptionType NOTE_EXISTS =
            new SimpleCommandExceptionType(class_2561.method_43470("A note with that name already exists"));
    private static final SimpleCommandExceptionType SAVE_FAILED =
            new SimpleCommandExceptionType(class_2561.method_43470("Could not save the notes file"));
    /**
     * Unlike the fixed errors above, its message is built from whatever object is passed to
     * create, here the manager's error text.
     */
    private static final DynamicCommandExceptionType COPY_FAILED =
            new DynamicCommandExceptionType(message -> class_2561.method_43470(message.toString()));

    /**
     * Handlers keep no state of their own; every note read and write goes through this manager.
     */
    private final NoteManager noteManager = NoteManager.INSTANCE;

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        NoteCommand noteCommand = new NoteCommand();

        LiteralArgumentBuilder<FabricClientCommandSource> baseCommand = ClientCommandManager.literal("note")
                .executes(context -> {
                    context.getSource().sendFeedback(
                            class_2561.method_43470("""
                            === Note Commands ===
                            /note add <name> <content> - Add a new note
                            /note list - List all notes
                            /note remove <name> - Remove a note
                            /note copy <name> - Copy note to clipboard
                            /note <name> - View a note"""
                            ).method_27692(class_124.field_1054));
                    return Command.SINGLE_SUCCESS;
                })
                .then(ClientCommandManager.literal("add")
                        .then(ClientCommandManager.argument("name", StringArgumentType.string())
                                .then(ClientCommandManager.argument("content", StringArgumentType.greedyString())
                                        .executes(noteCommand::addNote))))
                .then(ClientCommandManager.literal("remove")
                        .then(ClientCommandManager.argument("name", StringArgumentType.string())
                                .executes(noteCommand::removeNote)))
                .then(ClientCommandManager.literal("list")
                        .executes(noteCommand::listNotes))
                .then(ClientCommandManager.literal("copy")
                        .then(ClientCommandManager.argument("name", StringArgumentType.string())
                                .executes(noteCommand::copyNote)));

        // Any other single word is treated as a note name to view
        baseCommand.then(ClientCommandManager.argument("name", StringArgumentType.string())
                .executes(noteCommand::viewNote));

        dispatcher.register(baseCommand);
    }

    private int addNote(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        // The name is one word or a quoted phrase, and content takes the rest of the line.
        String name = StringArgumentType.getString(context, "name");
        String content = StringArgumentType.getString(context, "content");

        // A false return from addNote is reported to the user as a failed save.
        if (noteManager.addNote(name, content)) {
            context.getSource().sendFeedback(
                    class_2561.method_43470("Note added: ")
                            .method_27692(class_124.field_1060)
                            .method_10852(class_2561.method_43470(name).method_27692(class_124.field_1068)));
            return Command.SINGLE_SUCCESS;
        } else {
            throw SAVE_FAILED.create();
        }
    }

    private int removeNote(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        String name = StringArgumentType.getString(context, "name");
        // Checked before removing because afterwards the note is gone; when removeNote returns
        // false this flag picks the error, SAVE_FAILED if the note existed and NOTE_NOT_FOUND if
        // it did not.
        boolean exists = noteManager.getNote(name).isPresent();

        if (noteManager.removeNote(name)) {
            context.getSource().sendFeedback(
                    class_2561.method_43470("Note removed: ")
                            .method_27692(class_124.field_1061)
                            .method_10852(class_2561.method_43470(name).method_27692(class_124.field_1068)));
            return Command.SINGLE_SUCCESS;
        } else {
            throw exists ? SAVE_FAILED.create() : NOTE_NOT_FOUND.create();
        }
    }

    /**
     * Each entry is appended as its own line under the header, and the command result is the note
     * count, so an empty list still succeeds but returns 0.
     */
    private int listNotes(CommandContext<FabricClientCommandSource> context) {
        List<String> notes = noteManager.listNotes();

        if (notes.isEmpty()) {
            context.getSource().sendFeedback(
                    class_2561.method_43470("No notes found")
                            .method_27692(class_124.field_1054));
        } else {
            class_5250 message = class_2561.method_43470("=== Notes ===\n")
                    .method_27692(class_124.field_1054);

            for (String note : notes) {
                message.method_10852(class_2561.method_43470("- " + note + "\n")
                        .method_27692(class_124.field_1068));
            }

            context.getSource().sendFeedback(message);
        }

        return notes.size();
    }

    private int viewNote(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        String name = StringArgumentType.getString(context, "name");
        // A found note is shown as its name in brackets on one line and its content after it.
        Optional<String> note = noteManager.getNote(name);

        if (note.isPresent()) {
            context.getSource().sendFeedback(
                    class_2561.method_43470("[" + name + "]\n")
                            .method_27692(class_124.field_1065)
                            .method_10852(class_2561.method_43470(note.get())
                                    .method_27692(class_124.field_1068)));
            return Command.SINGLE_SUCCESS;
        } else {
            throw NOTE_NOT_FOUND.create();
        }
    }

    private int copyNote(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        String name = StringArgumentType.getString(context, "name");
        String result = noteManager.copyNoteToClipboard(name);

        // The manager signals failure through text starting with ERROR rather than an exception,
        // so that text is sent as feedback and also thrown as COPY_FAILED; any other string is
        // taken as the copied content.
        if (result.startsWith("ERROR")) {
            context.getSource().sendFeedback(
                    class_2561.method_43470(result).method_27692(class_124.field_1061));
            throw COPY_FAILED.create(result);
        } else {
            // Shorten long content for display
            String displayContent = result.length() > 20 ? result.substring(0, 17) + "..." : result;

            context.getSource().sendFeedback(
                    class_2561.method_43470("Copied to clipboard: ")
                            .method_27692(class_124.field_1060)
                            .method_10852(class_2561.method_43470("\"" + displayContent + "\"")
                                    .method_27692(class_124.field_1068)));
            return Command.SINGLE_SUCCESS;
        }
    }

    @Override
    public int run(CommandContext<FabricClientCommandSource> context) {
        return 0;
    }
}
