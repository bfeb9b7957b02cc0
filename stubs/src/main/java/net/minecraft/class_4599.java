// Stand-in for Minecraft's BufferBuilderStorage (class_4599): handed to the game renderer; holds the world's buffer builder.
package net.minecraft;

public class class_4599 {
	/** The buffer builder the world's vertices go to, reused frame after frame. */
	public final class_287 worldBuffer = new class_287();
}
