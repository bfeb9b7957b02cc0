/*
 * Changes what class_310's method_1583 reads as its crosshair target, while the stored field_1765
 * itself stays untouched. When ClientConfig.isItemFramePassthrough() is on and a player exists and
 * is not sneaking, an entity hit on a class_1533 is handed to method_1583 as a block hit instead.
 */
package net.callavex.stardomsclient.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1533;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.callavex.stardomsclient.util.ClientConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_310.class)
public class MinecraftClientMixin {

    /**
     * Shadow of the target's field, so the redirect can read its current value.
     */
    @Shadow
    public class_239 field_1765;

    /**
     * Redirects reads of the crosshair target ('field_1765') in method_1583.
     * Unless the player is sneaking, an item frame hit is replaced by a hit on the block behind it.
     */
    @Redirect(
            method = "method_1583()V",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/class_310;field_1765:Lnet/minecraft/class_239;"
            )
    )
    private class_239 onGetCrosshairTarget(class_310 client) {
        // Sneaking, per method_5715(), or a null player leaves the original target in place.
        if (ClientConfig.isItemFramePassthrough() && client.field_1724 != null && !client.field_1724.method_5715()) {
            if (this.field_1765 != null && this.field_1765.method_17783() == class_239.class_240.field_1331) {
                class_3966 entityHitResult = (class_3966) this.field_1765;
                class_1297 entity = entityHitResult.method_17782();

                if (entity instanceof class_1533 itemFrame) {
                    // The target block is one step from the frame's method_24515() position along
                    // the opposite (method_10153()) of its method_5735() direction.
                    class_2338 behindPos = itemFrame.method_24515().method_10093(itemFrame.method_5735().method_10153());
                    class_2350 side = itemFrame.method_5735();
                    // Uses the frame's method_73189() as the hit point and its facing as the hit
                    // side, with false as the last flag.
                    return new class_3965(itemFrame.method_73189(), side, behindPos, false);
                }
            }
        }
        // Every other case, including non-entity hits and entities other than frames, returns the
        // field unchanged.
        return this.field_1765;
    }
}
