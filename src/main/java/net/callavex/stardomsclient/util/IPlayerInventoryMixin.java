/*
 * Declares one method, stardomclient$sortHotbar, taking no arguments and returning nothing.
 */
package net.callavex.stardomsclient.util;

public interface IPlayerInventoryMixin {
    void stardomclient$sortHotbar();
}
