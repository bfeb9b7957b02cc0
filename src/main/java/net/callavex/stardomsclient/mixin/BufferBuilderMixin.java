package net.callavex.stardomsclient.mixin;

import java.awt.Color;

import net.minecraft.class_287;
import net.callavex.stardomsclient.util.ClientConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Every vertex color passed to method_23919 goes through this method, so its cost is paid once per
 * vertex.
 */
@Mixin(class_287.class)
public abstract class BufferBuilderMixin {
    // Variable to control the rainbow effect
    private float hue = 0.0f;
    private static final String TARGET_METHOD_SIGNATURE = "vertex(FFFIFFIIFFF)V";
    
    /**
     * ordinal 0 with argsOnly selects the first int parameter, which the shifts below treat as
     * packed ARGB.
     */
    @ModifyVariable(method = "method_23919(FFFIFFIIFFF)V", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private int blueblocks$tintVertexColor(int originalColor) {
        // Extract individual color components
        int alpha = (originalColor >> 24) & 0xFF;
        int red = (originalColor >> 16) & 0xFF;
        int green = (originalColor >> 8) & 0xFF;
        int blue = originalColor & 0xFF;
        
        // Calculate the tinted components for "blue world" effect
        float newRedF = red * 0.3f;
        float newGreenF = green * 0.3f;
        // Blue is pushed toward full: an input of 0 gives 178.5, and 255 gives 255. Red 200 drops
        // to 60.
        float newBlueF = (blue * 0.3f) + (0.7f * 255);
        
        // Clamp values to the 0-255 range
        newRedF = Math.min(255.0f, Math.max(0.0f, newRedF));
        newGreenF = Math.min(255.0f, Math.max(0.0f, newGreenF));
        newBlueF = Math.min(255.0f, Math.max(0.0f, newBlueF));
        
        // Reconstruct the color for the "blue world" effect
        int tintedColor = (alpha << 24) | ((int) newRedF << 16) | ((int) newGreenF << 8) | (int) newBlueF;
        
        // --- Rainbow Mode Logic ---
        if (ClientConfig.isRainbowModeEnabled()) {
            // Cycle through the hue for a rainbow effect
            hue += 0.01f; // Speed of rainbow cycle
            // hue advances per vertex, not per frame, so the cycle speed depends on how many
            // vertices are drawn. It wraps after about 100 calls.
            if (hue > 1.0f) {
                hue = 0.0f;
            }
            
            // Convert HSB to RGB
            int rgb = Color.HSBtoRGB(hue, 1.0f, 1.0f);
            
            // Extract the RGB components from the new color
            red = (rgb >> 16) & 0xFF;
            green = (rgb >> 8) & 0xFF;
            blue = rgb & 0xFF;
            
            // Alpha should be preserved from the original color
            alpha = (originalColor >> 24) & 0xFF;
            
            // Reconstruct the color with the new rainbow values
            return (alpha << 24) | (red << 16) | (green << 8) | blue;
        }
        
        // --- Blue World Mode Logic ---
        if (ClientConfig.isBlueWorldEnabled()) {
            return tintedColor;
        }
        
        // If no special mode is enabled, return the original color
        return originalColor;
    }
}
