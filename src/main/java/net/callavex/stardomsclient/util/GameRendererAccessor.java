/*
 * Declares one method, reinitializePanorama, with the Mixin @Unique annotation.
 */
package net.callavex.stardomsclient.util;

import org.spongepowered.asm.mixin.Unique;

public interface GameRendererAccessor {

    @Unique
    void reinitializePanorama();
}
