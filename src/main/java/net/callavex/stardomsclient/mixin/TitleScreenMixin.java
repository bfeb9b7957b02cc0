/*
 * After class_442's method_25426 finishes, adds a 20 by 20 button labelled S to the screen.
 * Pressing it prints a line to standard output and opens StardomsclientClient.modSettingsScreen
 * through class_310.method_1551().method_1507.
 */
package net.callavex.stardomsclient.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.callavex.stardomsclient.client.StardomsclientClient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {
    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426()V", at = @At("TAIL"))
    private void addCustomButton(CallbackInfo info) {
        // Sets y to a quarter of field_22790 plus 132, and x to 2 pixels past a 20-wide column
        // that starts 104 right of the centre. On a 427 by 240 screen that gives x = 213+104+22 =
        // 339 and y = 60+132 = 192.
        int buttonY = this.field_22790 / 4 + 132;
        int accessibilityButtonX = this.field_22789 / 2 + 104;
        int accessibilityButtonWidth = 20;
        int padding = 2;
        int buttonX = accessibilityButtonX + accessibilityButtonWidth + padding;
        int buttonWidth = 20;
        int buttonHeight = 20;
        // The lambda reads modSettingsScreen when the button is pressed, not when the button is
        // built.
        class_4185 customButton = class_4185.method_46430(class_2561.method_43470("S"), button -> {System.out.println("The 'S' button was pressed!");class_310.method_1551().method_1507(StardomsclientClient.modSettingsScreen);}).method_46434(buttonX, buttonY, buttonWidth, buttonHeight).method_46431();
        this.method_37063(customButton);
    }
}
