// Stand-in for Minecraft's Window (class_1041): a real GLFW window (no graphics API) whose input callbacks reach the keyboard and mouse.
package net.minecraft;

import org.lwjgl.glfw.Callbacks;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.system.MemoryUtil;

public class class_1041 implements AutoCloseable {
	/** The GUI scale: scaled size = window size / 2. */
	private static final int SCALE_FACTOR = 2;

	private final long handle;
	private final GLFWErrorCallback errorCallback;
	private int width;
	private int height;
	private String title;

	public class_1041(int width, int height, String title) {
		this.errorCallback = GLFWErrorCallback.createPrint(System.err).set();
		if (!GLFW.glfwInit()) {
			this.errorCallback.free();
			throw new IllegalStateException("GLFW could not start: is there a display? (run under xvfb-run -a)");
		}
		GLFW.glfwDefaultWindowHints();
		GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
		GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_TRUE);
		this.handle = GLFW.glfwCreateWindow(width, height, title, MemoryUtil.NULL, MemoryUtil.NULL);
		if (this.handle == MemoryUtil.NULL) {
			GLFW.glfwTerminate();
			this.errorCallback.free();
			throw new IllegalStateException("GLFW could not create the window");
		}
		this.width = width;
		this.height = height;
		this.title = title;
	}

	/** Routes the window's input as the game does: keys and characters to the keyboard, buttons, movement and wheel to the mouse. */
	public void setInputCallbacks(class_309 keyboard, class_312 mouse, Runnable onResize) {
		GLFW.glfwSetKeyCallback(this.handle, keyboard::onKey);
		GLFW.glfwSetCharModsCallback(this.handle, keyboard::onChar);
		GLFW.glfwSetMouseButtonCallback(this.handle, mouse::onMouseButton);
		GLFW.glfwSetCursorPosCallback(this.handle, mouse::onCursorPos);
		GLFW.glfwSetScrollCallback(this.handle, mouse::onMouseScroll);
		GLFW.glfwSetWindowSizeCallback(this.handle, (window, w, h) -> {
			if (w > 0 && h > 0) {
				this.width = w;
				this.height = h;
				onResize.run();
			}
		});
	}

	/** getHandle: the GLFW window. */
	public long method_4490() {
		return this.handle;
	}

	/** getScaledWidth: the width in GUI coordinates. */
	public int method_4486() {
		return this.width / SCALE_FACTOR;
	}

	/** getScaledHeight: the height in GUI coordinates. */
	public int method_4502() {
		return this.height / SCALE_FACTOR;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	/** setTitle: the window's title (GLFW's). */
	public void method_24286(String title) {
		if (!title.equals(this.title)) {
			this.title = title;
			GLFW.glfwSetWindowTitle(this.handle, title);
		}
	}

	public String getTitle() {
		return this.title;
	}

	public void pollEvents() {
		GLFW.glfwPollEvents();
	}

	public boolean shouldClose() {
		return GLFW.glfwWindowShouldClose(this.handle);
	}

	@Override
	public void close() {
		Callbacks.glfwFreeCallbacks(this.handle);
		GLFW.glfwDestroyWindow(this.handle);
		GLFW.glfwTerminate();
		this.errorCallback.free();
	}
}
