// Stand-in for Minecraft's CommandManager (class_2170): the server's command dispatcher; fires CommandRegistrationCallback and runs commands.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.Message;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    /** RegistrationEnvironment. */
    public enum class_5364 {
        /** ALL */ field_25419,
        /** DEDICATED */ field_25420,
        /** INTEGRATED */ field_25421
    }

    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** The integrated server's command manager: its commands are registered through CommandRegistrationCallback. */
    public class_2170() {
        // Vanilla's /give <targets> <item> (the stand-in gives the local player one of the item).
        dispatcher.register(method_9247("give").then(method_9244("args", com.mojang.brigadier.arguments.StringArgumentType.greedyString())
                .executes(context -> {
                    String[] args = com.mojang.brigadier.arguments.StringArgumentType.getString(context, "args").split(" ");
                    class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(args[args.length - 1]));
                    class_1661 inventory = class_310.method_1551().field_1724.method_31548();
                    // Only one item is placed, into the first empty main inventory slot of the
                    // local player, whereas the game's /give inserts the stack into each targeted
                    // player's inventory.
                    for (int slot = 0; slot < class_1661.MAIN_SIZE; slot++) {
                        if (inventory.method_5438(slot).method_7960()) {
                            inventory.method_5447(slot, new class_1799(item));
                            break;
                        }
                    }
                    context.getSource().method_9226(() -> class_2561.method_43470("Gave 1 [" + new class_1799(item).method_7964().method_10851() + "]"), false);
                    return 1;
                })));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_5364.field_25421);
    }

    /** literal */
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    /** executeWithPrefix: runs a command line (a leading slash is dropped); errors are sent to the source. */
    public void method_44252(class_2168 source, String command) {
        String input = command.startsWith("/") ? command.substring(1) : command;
        try {
            dispatcher.execute(input, source);
        } catch (CommandSyntaxException e) {
            Message message = e.getRawMessage();
            source.method_9213(message instanceof class_2561 text ? text : class_2561.method_43470(message.getString()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
    }
}
