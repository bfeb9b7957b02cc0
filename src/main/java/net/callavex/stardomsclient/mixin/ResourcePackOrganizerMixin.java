/*
 * Filters the streams returned by class_5369's method_29639 and method_29643, dropping entries
 * whose method_48276 string contains _panorama, _color, _font or _title. Both injections run at
 * RETURN, wrap the original stream in a lazy filter and replace the return value. Callers
 * therefore get the filtered stream, and each entry is tested only when that stream is consumed.
 */
package net.callavex.stardomsclient.mixin;

import java.util.stream.Stream;

import net.minecraft.class_5369;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5369.class)
public class ResourcePackOrganizerMixin {
    @Inject(method = "method_29639()Ljava/util/stream/Stream;", at = @At("RETURN"), cancellable = true)
    private void hideCertainDisabledPacks(CallbackInfoReturnable<Stream<class_5369.class_5371>> cir) {
        Stream<class_5369.class_5371> originalStream = cir.getReturnValue();
        Stream<class_5369.class_5371> filteredStream = originalStream.filter(pack -> {
            return !shouldHidePack(pack);
        });
        // The original stream now feeds the filter chain, so only the returned filtered stream may
        // be consumed.
        cir.setReturnValue(filteredStream);
    }
    @Inject(method = "method_29643()Ljava/util/stream/Stream;", at = @At("RETURN"), cancellable = true)
    private void hideCertainEnabledPacks(CallbackInfoReturnable<Stream<class_5369.class_5371>> cir) {
        Stream<class_5369.class_5371> originalStream = cir.getReturnValue();
        Stream<class_5369.class_5371> filteredStream = originalStream.filter(pack -> {
            return !shouldHidePack(pack);
        });
        cir.setReturnValue(filteredStream);
    }
    /**
     * Plain case-sensitive substring matches anywhere in the string; for example, a value of
     * "x_title_y" is hidden because it contains "_title".
     */
    private boolean shouldHidePack(class_5369.class_5371 pack) {
        return pack.method_48276().contains("_panorama") ||
                pack.method_48276().contains("_color") ||
                pack.method_48276().contains("_font") ||
                pack.method_48276().contains("_title");
    }
}
