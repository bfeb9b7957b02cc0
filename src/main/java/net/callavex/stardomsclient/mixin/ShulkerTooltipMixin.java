/*
 * Draws a grid preview of a hovered slot's contents over class_465 screens while either shift key
 * is held. After the normal render, onRender checks that field_22787 and field_2787 are set, that
 * method_7681 holds and that shift is down. It then accepts only stacks whose block item's block
 * is a class_2480. It reads the class_9288 component and picks a tint from the stack's method_7876
 * string. renderShulkerTooltip then lays the items out in rows of nine, drawing counts above 1 in
 * black or white to suit the tint's brightness.
 */
package net.callavex.stardomsclient.mixin;

import net.minecraft.class_10799;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class ShulkerTooltipMixin extends class_437 {

    /**
     * May be null when nothing is hovered, which onRender checks before use.
     */
    @Shadow protected class_1735 field_2787;

    protected ShulkerTooltipMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_71085(Lnet/minecraft/class_332;IIF)V", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // isShiftDown reads field_22787, so the null check on it must come before that call in
        // this condition.
        if (this.field_22787 == null || this.field_2787 == null || !this.field_2787.method_7681() || !isShiftDown()) {
            return;
        }

        class_1799 shulkerBox = this.field_2787.method_7677();

        if (shulkerBox.method_7909() instanceof class_1747 blockItem && blockItem.method_7711() instanceof class_2480) {

            class_9288 container = shulkerBox.method_58694(class_9334.field_49622);
            int itemCount = 0;
            // Entries from method_59714 are counted so that the preview is skipped when none are
            // yielded.
            Iterable<class_1799> itemStackIterable = container.method_59714();
            for (class_1799 item : itemStackIterable) {
                itemCount++;
            }
            if (container != null && itemCount > 0) {
                int tint = getShulkerBoxColor(shulkerBox);
                renderShulkerTooltip(context, mouseX, mouseY, container, tint);
            }
        }
    }

    /**
     * Layout uses the method_57489 count and rows of nine: 20 entries give ceil(20/9) = 3 rows, a
     * height of 3*18+11 = 65, and a width of 9*18+14 = 176.
     */
    private void renderShulkerTooltip(class_332 context, int mouseX, int mouseY, class_9288 container, int tint) {
        int itemCount = (int)container.method_57489().count();
        if (itemCount <= 0) return;

        int columns = 9;
        int rows = (int) Math.ceil(itemCount / (double) columns);
        int tooltipWidth = columns * 18 + 14;
        int tooltipHeight = rows * 18 + 11;

        // The box starts 12 right of and 12 above the cursor. If it would pass field_22789, it
        // flips left by width+28 (mouseX 300 moves renderX from 312 to 108). If it would pass
        // field_22790, it is pushed up to sit against that edge.
        int renderX = mouseX + 12;
        int renderY = mouseY - 12;
        if (renderX + tooltipWidth > this.field_22789) {
            renderX -= tooltipWidth + 28;
        }
        if (renderY + tooltipHeight > this.field_22790) {
            renderY = this.field_22790 - tooltipHeight;
        }

        // Draws a fixed 176 by 68 region from the top-left of a 256 by 256 texture, passing tint
        // as the colour argument.
        context.method_25293(class_10799.field_56883,
                class_2960.method_60655("stardomsclient", "textures/gui/container/shulker_box_tooltip.png"),
                renderX, renderY,
                0, 0,
                176, 68,
                176, 68,
                256, 256,
                tint);

        int contrastingTextColor = getContrastingTextColor(tint);

        int i = 0;
        // Entry i goes in column i%9 and row i/9, 18 pixels apart, offset 8 right and 8 down;
        // entry 10 lands in column 1, row 1.
        for (class_1799 itemStack : container.method_59715()) {
            int xSlot = renderX + 8 + (i % columns) * 18;
            int ySlot = renderY + 7 + (i / columns) * 18 + 1;
            context.method_51427(itemStack, xSlot, ySlot);
            int count = itemStack.method_7947();
            if (count > 1) {
                String countString = String.valueOf(count);
                int textWidth = this.field_22787.field_1772.method_1727(countString);
                // Count text is right-aligned to the 16-pixel slot and bottom-aligned using the
                // font's field_2000 height.
                int textX = xSlot + 16 - textWidth;
                int textY = ySlot + 16 - this.field_22787.field_1772.field_2000;
                context.method_51448().pushMatrix();
                context.method_51433(this.field_22787.field_1772, countString, textX, textY, contrastingTextColor, true);
                context.method_51448().popMatrix();
            }
            i++;
        }
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114, ignoring alpha, and returns opaque
     * black above 128, otherwise opaque white. For 0xFF9E63A8 that is 0.299*158 + 0.587*99 +
     * 0.114*168 ≈ 124.5, so the text is white.
     */
    private int getContrastingTextColor(int backgroundColor) {
        int r = (backgroundColor >> 16) & 0xFF;
        int g = (backgroundColor >> 8) & 0xFF;
        int b = backgroundColor & 0xFF;
        double luminance = (0.299 * r + 0.587 * g + 0.114 * b);
        return (luminance > 128) ? 0xFF000000 : 0xFFFFFFFF;
    }

    /**
     * Maps the method_7876 string to an ARGB colour; any unmatched string falls back to the same
     * value as the first case.
     */
    private int getShulkerBoxColor(class_1799 shulkerBox) {
        String blockIdString = shulkerBox.method_7909().method_7876();
        switch (blockIdString) {
            case "block.minecraft.shulker_box": return 0xFF9E63A8;
            case "block.minecraft.white_shulker_box": return 0xFFF0F0F0;
            case "block.minecraft.orange_shulker_box": return 0xFFF9801D;
            case "block.minecraft.magenta_shulker_box": return 0xFFC74EBC;
            case "block.minecraft.light_blue_shulker_box": return 0xFF3AB3DA;
            case "block.minecraft.yellow_shulker_box": return 0xFFFED83D;
            case "block.minecraft.lime_shulker_box": return 0xFF80C71F;
            case "block.minecraft.pink_shulker_box": return 0xFFF38BAA;
            case "block.minecraft.gray_shulker_box": return 0xFF474F52;
            case "block.minecraft.light_gray_shulker_box": return 0xFF9D9D97;
            case "block.minecraft.cyan_shulker_box": return 0xFF169C9C;
            case "block.minecraft.purple_shulker_box": return 0xFF8932B8;
            case "block.minecraft.blue_shulker_box": return 0xFF3C44A9;
            case "block.minecraft.brown_shulker_box": return 0xFF835432;
            case "block.minecraft.green_shulker_box": return 0xFF5E7C16;
            case "block.minecraft.red_shulker_box": return 0xFFB02E26;
            case "block.minecraft.black_shulker_box": return 0xFF1D1D21;
            default: return 0xFF9E63A8;
        }
    }

    /**
     * Polls both shift keys straight from GLFW on the handle from method_22683().method_4490(), so
     * the result is the key state at the moment of rendering.
     */
    private boolean isShiftDown() {
        long window = this.field_22787.method_22683().method_4490();
        return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
    }
}
