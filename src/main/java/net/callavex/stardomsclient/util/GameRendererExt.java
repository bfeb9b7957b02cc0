package net.callavex.stardomsclient.util;

/**
 * Extension interface for GameRenderer to allow reloading of the panorama texture.
 */
public interface GameRendererExt {
    /**
     * The stardom$ prefix keeps this name apart from the target class's methods.
     */
    void stardom$reloadPanorama();
}
