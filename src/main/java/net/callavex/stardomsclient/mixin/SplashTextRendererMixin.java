/*
 * Takes over the drawing in class_8519's method_51453 when ClientConfig.getCustomSplash returns a
 * non-empty string. The injection runs at HEAD, draws that string itself with rotation and a
 * pulsing scale, and then cancels so the original body is skipped. With an empty string it returns
 * at once and the original drawing proceeds.
 */
package net.callavex.stardomsclient.mixin;

import net.minecraft.class_156;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_8519;
import net.minecraft.class_9848;
import net.callavex.stardomsclient.util.ClientConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8519.class)
public class SplashTextRendererMixin {
    @Inject(method = "method_51453(Lnet/minecraft/class_332;ILnet/minecraft/class_327;F)V", at = @At("HEAD"), cancellable = true)
    private void injectCustomSplash(class_332 context, int screenWidth, class_327 textRenderer, float alpha, CallbackInfo ci) {
        String customSplash = ClientConfig.getCustomSplash();
        if (!customSplash.isEmpty()) {
            context.method_51448().pushMatrix();
            // Anchors the text 123 right of the screen centre and 69 down, then rotates it by
            // -0.349 radians, about -20 degrees.
            context.method_51448().translate(screenWidth / 2.0f + 123.0f, 69.0f);
            context.method_51448().rotate(-0.34906584f);
            // The method_658 value modulo 1000 becomes an angle from 0 to 2π. Its method_15374
            // result, passed through method_15379 and scaled by 0.1, is subtracted from 1.8.
            float scale = 1.8f - class_3532.method_15379(class_3532.method_15374((class_156.method_658() % 1000L) / 1000.0f * ((float)(Math.PI * 2))) * 0.1f);
            // Shrinks longer text: at a scale of 1.8, a string 68 wide gives 1.8*100/100 = 1.8,
            // and one 148 wide gives 1.8*100/180 = 1.0.
            scale = scale * 100.0f / (textRenderer.method_1727(customSplash) + 32);
            context.method_51448().scale(scale, scale);
            // The colour is 0xFFFFFF00 combined with the incoming alpha by method_71346.
            context.method_25300(textRenderer, customSplash, 0, -8, class_9848.method_71346(alpha, 0xFFFFFF00));
            context.method_51448().popMatrix();
            // Cancels only after the custom text is drawn and the matrix popped, so the original
            // splash drawing never runs on this path.
            ci.cancel();
        }
    }
}
