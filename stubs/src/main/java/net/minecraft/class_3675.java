// Stand-in for Minecraft's InputUtil (class_3675): the kinds of input a key binding can be bound to.
package net.minecraft;

public class class_3675 {
	/** InputUtil.Type: a keyboard key (by GLFW key code), a scancode or a mouse button. */
	public enum class_307 {
		field_1668, // KEYSYM
		field_1671, // SCANCODE
		field_1672  // MOUSE
	}
}
