package net.callavex.stardomsclient.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.callavex.stardomsclient.util.ClientConfig;
import net.callavex.stardomsclient.util.ParticleManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Particles follow whatever item is held on the cursor or hovered in a handled screen.
 */
@Mixin(class_465.class)
public abstract class InventoryParticlesMixin extends class_437 {
    
    @Shadow protected class_1735 field_2787;
    @Shadow protected class_1703 field_2797;
    @Shadow protected int field_2776; // x position of the inventory GUI
    @Shadow protected int field_2800; // y position of the inventory GUI
    
    /**
     * Each screen instance has its own manager, so particles last only as long as that screen.
     */
    private final ParticleManager particleManager = new ParticleManager();
    
    protected InventoryParticlesMixin(class_2561 title) {
        super(title);
    }
    
    @Inject(method = "method_25394(Lnet/minecraft/class_332;IIF)V", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // field_22787 comes from class_437. When it is null, nothing is spawned or drawn.
        if (this.field_22787 == null) return;
        if (ClientConfig.getInventoryParticles()) {
            handleParticleSpawning(mouseX, mouseY);
            this.particleManager.renderParticles(context);
        }
    }
    
    private void handleParticleSpawning(int mouseX, int mouseY) {
        // Get the stack that is hovered or is currently in the cursor
        class_1799 stack = null;
        boolean isCursor = false;
        
        // Check if there's an item in the cursor first
        if (!this.field_2797.method_34255().method_7960()) {
            stack = this.field_2797.method_34255();
            isCursor = true;
        } else if (this.field_2787 != null && this.field_2787.method_7681()) {
            // If no item in cursor, check the hovered slot
            stack = this.field_2787.method_7677();
        }
        
        // When stack is set and isCursor is false, field_2787 is non-null, so the slot reads below
        // cannot fail.
        if (stack == null) return;
        
        // Calculate particle spawn position
        float spawnX = isCursor ? mouseX : this.field_2776 + this.field_2787.field_7873 + 8;
        float spawnY = isCursor ? mouseY : this.field_2800 + this.field_2787.field_7872 + 8;
        
        this.particleManager.handleParticleSpawning(stack, spawnX, spawnY);
    }
}
