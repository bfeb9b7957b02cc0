/*
 * Clickable widget that draws a texture scaled to fit inside its bounds, keeping the aspect ratio
 * and centring it. It then outlines the widget in white when selected and in black otherwise,
 * lightens it while hovered, and prints its label centred over the image. A click hands the widget
 * itself to the PressAction given at construction, so one callback can serve many buttons and tell
 * them apart with getLabel. Selection is state the caller sets through setSelected, and it only
 * changes the border colour.
 */
package net.callavex.stardomsclient.client.screen.widget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3417;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class ImageButtonWidget extends class_339 {
    private final class_2960 texture;
    /**
     * Kept as a plain string beside the widget message so that callbacks can read it back through
     * getLabel.
     */
    private final String label;
    private final PressAction onPress;
    /**
     * Starts false and only setSelected changes it; it is read only when choosing the border
     * colour.
     */
    private boolean selected;

    public ImageButtonWidget(int x, int y, int width, int height, class_2960 texture, String label, PressAction onPress) {
        super(x, y, width, height, class_2561.method_30163(label));
        this.texture = texture;
        this.label = label;
        this.onPress = onPress;
        this.selected = false;
    }

    public String getLabel() {
        return this.label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Assume icon textures are 64x64, maintain aspect ratio
        int textureWidth = 64;
        int textureHeight = 64;
        float scaleX = (float) this.field_22758 / textureWidth;
        float scaleY = (float) this.field_22759 / textureHeight;
        // The smaller ratio keeps the whole image inside the bounds. For example, a 40x20 button
        // gives scales 0.625 and 0.3125, so the image is drawn at 20x20 and offset 10 pixels from
        // the left edge.
        float scale = Math.min(scaleX, scaleY);
        int scaledWidth = (int) (textureWidth * scale);
        int scaledHeight = (int) (textureHeight * scale);
        int x = this.method_46426() + (this.field_22758 - scaledWidth) / 2;
        int y = this.method_46427() + (this.field_22759 - scaledHeight) / 2;
        // The scaled size is passed both as the drawn size and as the texture size, so the whole
        // texture maps onto the scaled rectangle.
        context.method_25290(
            class_10799.field_56883,
            this.texture,
            x, y,
            0.0F, 0.0F,
            scaledWidth, scaledHeight,
            scaledWidth, scaledHeight
        );
        // -1 is opaque white in ARGB, so a selected button gets a white outline and any other
        // button a black one.
        int borderColor = this.selected ? -1 : 0xFF000000;
        context.method_73198(this.method_46426(), this.method_46427(), this.field_22758, this.field_22759, borderColor);
        if (this.method_49606()) {
            context.method_25294(
                this.method_46426(),
                this.method_46427(),
                this.method_46426() + this.field_22758,
                this.method_46427() + this.field_22759,
                0x80FFFFFF
            );
        }

        // Draw the label text centered on the button
        class_327 textRenderer = class_310.method_1551().field_1772;
        int textX = this.method_46426() + (this.field_22758 - textRenderer.method_27525(this.method_25369())) / 2;
        // Assumes a text height of 8 pixels when centring vertically.
        int textY = this.method_46427() + (this.field_22759 - 8) / 2; // Centered vertically
        context.method_27535(textRenderer, this.method_25369(), textX, textY, -1);
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        // The callback receives this button, so a shared handler can call setSelected or getLabel
        // on whichever button was pressed.
        this.onPress.onPress(this);
    }

    @Override
    public void method_25354(class_1144 soundManager) {
        // Plays one fixed sound at pitch 1.0 for every press, whatever the texture or label.
        soundManager.method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
    }

    @Override
    protected void method_47399(class_6382 builder) {
        this.method_37021(builder);
    }

    public interface PressAction {
        void onPress(ImageButtonWidget button);
    }
}
