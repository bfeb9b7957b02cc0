// Stand-in for Minecraft's Packet (class_2596): a network packet; the stand-in's network handler only keeps the ones sent.
package net.minecraft;

/**
 * The game's Packet also declares apply and getPacketType; this one declares nothing.
 */
public interface class_2596<T> {
}
