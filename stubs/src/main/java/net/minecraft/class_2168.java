// Stand-in for Minecraft's ServerCommandSource (class_2168): the server's command source; feedback and errors go to the chat.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.function.Supplier;

public class class_2168 {
    private final MinecraftServer server;

    public class_2168(MinecraftServer server) {
        this.server = server;
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** sendFeedback: into the (single player's) chat. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        chat(feedback.get());
    }

    /** sendError: into the chat. */
    public void method_9213(class_2561 message) {
        chat(message);
    }

    private static void chat(class_2561 text) {
        class_310.method_1551().field_1705.method_1743().method_1812(text);
    }
}
