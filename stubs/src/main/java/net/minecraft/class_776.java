// Stand-in for Minecraft's BlockRenderManager (class_776): handed to the game renderer; draws nothing here.
package net.minecraft;

public class class_776 {
}
