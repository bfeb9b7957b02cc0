// Stand-in for Minecraft's MouseInput (class_11910): which mouse button (GLFW button number) and the modifier keys.
package net.minecraft;

public record class_11910(int button, int modifiers) {
	/** The GLFW mouse button number (0 left, 1 right, 2 middle). */
	public int method_74228() {
		return this.button;
	}
}
