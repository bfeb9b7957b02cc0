// Stand-in for Minecraft's BufferBuilderStorage (class_4599): handed to the game renderer; holds nothing here.
package net.minecraft;

public class class_4599 {
}
