// Stand-in for Fabric API's ClientCommandInternals: runs a typed "/command" through the client command dispatcher.
package net.fabricmc.fabric.impl.command.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.Message;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7157;

public final class ClientCommandInternals {
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    private ClientCommandInternals() {
    }

    /** The client dispatcher; built on first use by firing ClientCommandRegistrationCallback. */
    public static CommandDispatcher<FabricClientCommandSource> getActiveDispatcher() {
        if (dispatcher == null) {
            dispatcher = new CommandDispatcher<>();
            ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        }
        return dispatcher;
    }

    /**
     * Runs a command typed in chat (without its slash). Returns false when its first word is no client command
     * (the game then sends it to the server); errors are printed to the chat.
     */
    public static boolean executeCommand(String command) {
        CommandDispatcher<FabricClientCommandSource> dispatcher = getActiveDispatcher();
        int space = command.indexOf(' ');
        String root = space < 0 ? command : command.substring(0, space);
        if (dispatcher.getRoot().getChild(root) == null) {
            return false;
        }
        FabricClientCommandSource source = new Source();
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendError(toText(e.getRawMessage()));
        } catch (RuntimeException e) {
            source.sendError(class_2561.method_43470(String.valueOf(e.getMessage())));
        }
        return true;
    }

    private static class_2561 toText(Message message) {
        return message instanceof class_2561 text ? text : class_2561.method_43470(message.getString());
    }

    private static void chat(class_2561 text) {
        class_310.method_1551().field_1705.method_1743().method_1812(text);
    }

    /** The client's command source: feedback and errors both go to the chat. */
    private static final class Source implements FabricClientCommandSource {
        @Override
        public void sendFeedback(class_2561 message) {
            chat(message);
        }

        @Override
        public void sendError(class_2561 message) {
            chat(message);
        }
    }
}
