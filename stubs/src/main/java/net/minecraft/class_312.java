// Stand-in for Minecraft's Mouse (class_312): the cursor position; routes clicks, releases, drags and the wheel to the open screen, buttons to key bindings.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
	/** Double clicks: a second press of the same button within this many milliseconds. */
	private static final long DOUBLE_CLICK_MS = 250L;

	private final class_310 client;
	/** The cursor, in window coordinates (as GLFW gives it). */
	private double x;
	private double y;
	private int activeButton = -1;
	private int activeModifiers;
	private int lastClickButton = -1;
	private long lastClickTime;

	public class_312(class_310 client) {
		this.client = client;
	}

	/** getX: the cursor's x in window coordinates. */
	public double method_1603() {
		return this.x;
	}

	/** getY: the cursor's y in window coordinates. */
	public double method_1604() {
		return this.y;
	}

	private double guiX() {
		class_1041 window = this.client.method_22683();
		return this.x * window.method_4486() / window.getWidth();
	}

	private double guiY() {
		class_1041 window = this.client.method_22683();
		return this.y * window.method_4502() / window.getHeight();
	}

	/** onMouseButton: GLFW's mouse button callback. */
	public void onMouseButton(long window, int button, int action, int modifiers) {
		if (window != this.client.method_22683().method_4490()) {
			return;
		}
		class_11910 input = new class_11910(button, modifiers);
		if (action == GLFW.GLFW_PRESS) {
			this.activeButton = button;
			this.activeModifiers = modifiers;
		} else if (action == GLFW.GLFW_RELEASE && this.activeButton == button) {
			this.activeButton = -1;
		}
		class_437 screen = this.client.field_1755;
		if (screen != null) {
			class_11909 click = new class_11909(this.guiX(), this.guiY(), input);
			if (action == GLFW.GLFW_PRESS) {
				long now = class_156.method_658();
				boolean doubled = this.lastClickButton == button && now - this.lastClickTime < DOUBLE_CLICK_MS;
				this.lastClickButton = button;
				this.lastClickTime = now;
				screen.method_25402(click, doubled);
			} else if (action == GLFW.GLFW_RELEASE) {
				screen.method_25406(click);
			}
		}
		if (action == GLFW.GLFW_RELEASE) {
			class_304.setKeyPressed(class_3675.class_307.field_1672, button, false);
		} else if (action == GLFW.GLFW_PRESS && screen == null) {
			class_304.setKeyPressed(class_3675.class_307.field_1672, button, true);
			class_304.onKeyPressed(class_3675.class_307.field_1672, button);
		}
	}

	/** onCursorPos: GLFW's cursor position callback; with a button held over a screen, a drag. */
	public void onCursorPos(long window, double x, double y) {
		if (window != this.client.method_22683().method_4490()) {
			return;
		}
		class_1041 win = this.client.method_22683();
		double dx = (x - this.x) * win.method_4486() / win.getWidth();
		double dy = (y - this.y) * win.method_4502() / win.getHeight();
		double turnX = (x - this.x) * 0.15, turnY = (y - this.y) * 0.15;
		this.x = x;
		this.y = y;
		class_437 screen = this.client.field_1755;
		class_746 player = this.client.field_1724;
		if (screen == null && player != null) {
			// Mouse look (default sensitivity: 0.15 degrees a pixel).
			player.method_36456(player.method_36454() + (float) turnX);
			player.method_36457(player.method_36455() + (float) turnY);
		}
		if (screen != null && this.activeButton != -1) {
			class_11909 click = new class_11909(this.guiX(), this.guiY(), new class_11910(this.activeButton, this.activeModifiers));
			screen.method_25403(click, dx, dy);
		}
	}

	/** onMouseScroll: GLFW's scroll callback; the wheel goes to the open screen at the cursor. */
	public void onMouseScroll(long window, double horizontal, double vertical) {
		if (window != this.client.method_22683().method_4490()) {
			return;
		}
		class_437 screen = this.client.field_1755;
		if (screen != null) {
			screen.method_25401(this.guiX(), this.guiY(), horizontal, vertical);
		}
	}
}
