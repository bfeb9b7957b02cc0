/*
 * Draws a panel near the top of the HUD showing a block's item icon, its name and the display name
 * of the mod that registers it. onHudRender returns early unless ClientConfig enables it,
 * client.field_1724 is set and the client's hit result has the type the code casts to class_3965.
 * It then wraps the block at that hit position in a class_1799 and hands it to renderOverlay,
 * which draws the texture, the enlarged icon and two text lines.
 */
package net.callavex.stardomsclient.gui.overlay;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.minecraft.class_10799;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import net.callavex.stardomsclient.util.ClientConfig;

public class WailaOverlay implements HudRenderCallback {
    public static final class_2960 WIDGETS_TEXTURE = class_2960.method_60655("stardomsclient", "textures/gui/waila_overlay.png");

    private void renderOverlay(class_332 context, class_1799 stack) {
        final int screenWidth = context.method_51421();

        context.method_51443();
        // The left edge sits 97 pixels left of the screen centre, e.g. x = 143 on a 480-wide
        // screen; every icon and text position below is an offset from this x and y.
        final int x = (screenWidth / 2) - 97;
        final int y = 10;
        context.method_25290(class_10799.field_56883, WIDGETS_TEXTURE, x, y, 0f, 0f, 225, 38, 256, 256);

        // Draw the block's item icon, scaled up
        context.method_51448().pushMatrix();
        context.method_51448().translate(x + 8, y + 8, context.method_51448());
        context.method_51448().scale(1.25f, 1.25f, context.method_51448());
        context.method_51427(stack, 0, 0);
        context.method_51448().popMatrix();

        class_2561 blockName = stack.method_7964();
        context.method_51439(class_310.method_1551().field_1772, blockName, x + 35, y + 8, 0xFF3D3B3D, false);

        class_2960 blockId = class_7923.field_41178.method_10221(stack.method_7909());
        String modId = blockId.method_12836();
        // The id part used as a mod id is resolved to that mod's display name through
        // FabricLoader, and the id itself is shown when no loaded mod has it.
        String modName = FabricLoader.getInstance().getModContainer(modId)
                .map(ModContainer::getMetadata)
                .map(ModMetadata::getName)
                .orElse(modId);

        context.method_51433(class_310.method_1551().field_1772, modName, x + 35, y + 20, 0xFF150199, false);
    }

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        if (!ClientConfig.isWailaEnabled()) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        class_239 hit = client.field_1765;
        if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHit = (class_3965) hit;
            class_2338 pos = blockHit.method_17777();
            class_1799 blockStack = new class_1799(client.field_1687.method_8320(pos).method_26204());

            // An empty stack draws nothing, so no panel appears for that frame.
            if (!blockStack.method_7960()) {
                renderOverlay(drawContext, blockStack);
            }
        }
    }
}
