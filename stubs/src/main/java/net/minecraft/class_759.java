// Stand-in for Minecraft's HeldItemRenderer (class_759): handed to the game renderer; draws nothing here.
package net.minecraft;

public class class_759 {
}
