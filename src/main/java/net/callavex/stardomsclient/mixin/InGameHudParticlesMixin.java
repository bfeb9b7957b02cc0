package net.callavex.stardomsclient.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.callavex.stardomsclient.util.ClientConfig;
import net.callavex.stardomsclient.util.ParticleManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * One manager per hand keeps each hand's particles spawned and rendered independently.
 */
@Mixin(class_329.class)
public abstract class InGameHudParticlesMixin {
    
    private final ParticleManager mainHandParticleManager = new ParticleManager();
    private final ParticleManager offHandParticleManager = new ParticleManager();
    
    /**
     * This is injected at TAIL so the particles draw over the rest of the HUD.
     */
    @Inject(method = "method_1753(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("TAIL"))
    private void onRender(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (!ClientConfig.getInventoryParticles()) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        
        // Handle particle spawning for both hands
        handleParticleSpawning(context);
        
        // Render particles for both hands
        mainHandParticleManager.renderParticles(context);
        offHandParticleManager.renderParticles(context);
    }
    
    private void handleParticleSpawning(class_332 context) {
        class_310 client = class_310.method_1551();
        // handleParticleSpawning checks the player again because it reads the player's hands
        // directly.
        if (client.field_1724 == null) return;
        
        // Get the currently selected stack (main hand)
        class_1799 mainHandStack = client.field_1724.method_5998(class_1268.field_5808);
        // Get the off-hand stack
        class_1799 offHandStack = client.field_1724.method_5998(class_1268.field_5810);
        
        // Handle main hand particle spawning
        if (!mainHandStack.method_7960()) {
            // Calculate the position of the selected hotbar slot
            int x = context.method_51421() / 2 - 90 + client.field_1724.method_31548().method_67532() * 20;
            // This is 19 px above the bottom edge. The +8 below puts the spawn point 11 px above
            // it, for example 259 at height 270.
            int y = context.method_51443() - 16 - 3;
            mainHandParticleManager.handleParticleSpawning(mainHandStack, x + 8, y + 8);
        }
        
        // Handle off-hand particle spawning
        if (!offHandStack.method_7960()) {
            // Start from the right edge of the hotbar
            int x = context.method_51421() / 2 + 91;
            int y = context.method_51443() - 16 - 3; // Use y-coordinate as before
            // This is center +91 -200, which is 109 px left of center. Width 480 gives 131.
            offHandParticleManager.handleParticleSpawning(offHandStack, x - 200, y + 8); // Adjust for particle position
        }
        
        
    }
}
