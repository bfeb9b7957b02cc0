/*
 * Declares a zoom key binding (default C) and registers it; after that, a listener refreshes a
 * static flag from the key at the end of every client tick, so other code only reads isZooming.
 */
package net.callavex.stardomsclient;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class KeybindManager {
    public static final class_304 ZOOM_KEY = new class_304(
            "key.stardomsclient.zoom",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_C,
            new class_304.class_11900(class_2960.method_60654("category.stardomsclient.main"))
    );

    /**
     * Written only by the tick listener, so it stays false until register has run and a tick has
     * ended.
     */
    public static boolean isZooming = false;

    /**
     * Call once during client initialization.
     */
    public static void register() {
        KeyBindingHelper.registerKeyBinding(ZOOM_KEY);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            isZooming = ZOOM_KEY.method_1434();
        });
    }
}
