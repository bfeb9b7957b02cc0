// Stand-in for Minecraft's Keyboard (class_309): routes key and character events to the open screen and the key bindings; the clipboard.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_309 {
	private final class_310 client;

	public class_309(class_310 client) {
		this.client = client;
	}

	/** onKey: GLFW's key callback (action GLFW_PRESS, GLFW_REPEAT or GLFW_RELEASE). */
	public void onKey(long window, int key, int scancode, int action, int modifiers) {
		if (window != this.client.method_22683().method_4490()) {
			return;
		}
		class_11908 input = new class_11908(key, scancode, modifiers);
		if (key == GLFW.GLFW_KEY_F3 && action == GLFW.GLFW_PRESS) {
			this.client.method_53526().toggleDebugHud();
		}
		class_437 screen = this.client.field_1755;
		if (screen != null && action != GLFW.GLFW_RELEASE) {
			boolean handled = screen.method_25404(input);
			if (!handled && key == GLFW.GLFW_KEY_ESCAPE && screen.method_25422() && this.client.field_1755 == screen) {
				screen.method_25419();
			}
			return;
		}
		if (action == GLFW.GLFW_RELEASE) {
			class_304.setKeyPressed(class_3675.class_307.field_1668, key, false);
			return;
		}
		// No screen open: Escape opens the pause menu in a world, other keys reach the key bindings.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			if (action == GLFW.GLFW_PRESS && this.client.field_1687 != null) {
				this.client.openGameMenu();
			}
			return;
		}
		class_304.setKeyPressed(class_3675.class_307.field_1668, key, true);
		if (action == GLFW.GLFW_PRESS) {
			class_304.onKeyPressed(class_3675.class_307.field_1668, key);
		}
	}

	/** onChar: GLFW's character callback; a typed character goes to the open screen. */
	public void onChar(long window, int codepoint, int modifiers) {
		if (window != this.client.method_22683().method_4490()) {
			return;
		}
		class_437 screen = this.client.field_1755;
		if (screen != null) {
			screen.method_25400(new class_11905(codepoint, modifiers));
		}
	}

	/** setClipboard (GLFW's clipboard). */
	public void method_1455(String text) {
		GLFW.glfwSetClipboardString(this.client.method_22683().method_4490(), text);
	}

	/** getClipboard (GLFW's clipboard); empty when it holds no text. */
	public String method_1460() {
		String text = GLFW.glfwGetClipboardString(this.client.method_22683().method_4490());
		return text == null ? "" : text;
	}
}
