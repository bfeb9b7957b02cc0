// Stand-in for Minecraft's KeyInput (class_11908): a key event (GLFW key code, scancode, modifier keys).
package net.minecraft;

public record class_11908(int key, int scancode, int modifiers) {
	/** The GLFW key code. */
	public int method_74228() {
		return this.key;
	}
}
