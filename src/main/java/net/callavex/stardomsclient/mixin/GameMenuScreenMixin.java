/*
 * After method_25426 of class_433 finishes, adds two square buttons, labelled "N" and "S", in one
 * row that starts just past the existing widget held in field_40792. The "N" button passes a new
 * NotesScreen to method_1507 on the client from class_310.method_1551(). The "S" button logs a
 * line and then passes the single shared StardomsclientClient.modSettingsScreen instance.
 */
package net.callavex.stardomsclient.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.callavex.stardomsclient.client.StardomsclientClient;
import net.callavex.stardomsclient.client.screen.NotesScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class GameMenuScreenMixin extends class_437 {

    @Shadow private class_4185 field_40792;

    protected GameMenuScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426()V", at = @At("TAIL"))
    private void addCustomButtons(CallbackInfo ci) {
        // The row's position is derived from this widget, so without it neither button is added.
        if (this.field_40792 == null) return;

        int buttonSize = 20;
        int buttonSpacing = 2;
        // The row starts 2 past the sum of the anchor's method_46426 and method_25368; for example
        // 100 and 98 place the notes button at 200 and, after the step of 20 plus 2 below, the
        // settings button at 222.
        int buttonX = this.field_40792.method_46426() + this.field_40792.method_25368() + buttonSpacing;
        int buttonY = this.field_40792.method_46427();
        
        // Notes Button
        class_4185 notesButton = class_4185.method_46430(
                class_2561.method_43470("N"),
                button -> class_310.method_1551().method_1507(new NotesScreen())
        )
        .method_46434(buttonX, buttonY, buttonSize, buttonSize)
        .method_46431();
        this.method_37063(notesButton);
        buttonX += buttonSize + buttonSpacing;

        // Settings Button
        class_4185 settingsButton = class_4185.method_46430(
                class_2561.method_43470("S"),
                button -> {
                    System.out.println("[GameMenuScreen] 'S' button pressed!");
                    class_310.method_1551().method_1507(StardomsclientClient.modSettingsScreen);
                }
        )
        .method_46434(buttonX, buttonY, buttonSize, buttonSize)
        .method_46431();
        this.method_37063(settingsButton);
    }

}
