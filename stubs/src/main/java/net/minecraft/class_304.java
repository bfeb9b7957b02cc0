// Stand-in for Minecraft's KeyBinding (class_304): a named binding to a key, pressed while its key is down, counting presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_304 {
	/** Every key binding ever made (the game's own and the mods'); the keyboard and mouse reach them through this list. */
	private static final List<class_304> ALL = new ArrayList<>();

	private final String translationKey;
	private final class_3675.class_307 type;
	private final int code;
	private boolean pressed;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		// The category is dropped here, while the game's binding keeps it.
		this.translationKey = translationKey;
		this.type = type;
		this.code = code;
		synchronized (ALL) {
			ALL.add(this);
		}
	}

	/** isPressed: whether the bound key is held down. */
	public boolean method_1434() {
		return this.pressed;
	}

	/** wasPressed: takes one of the presses counted since the last call. */
	public boolean method_1436() {
		if (this.timesPressed == 0) {
			return false;
		}
		this.timesPressed--;
		return true;
	}

	public String getTranslationKey() {
		return this.translationKey;
	}

	public static List<class_304> all() {
		synchronized (ALL) {
			return Collections.unmodifiableList(new ArrayList<>(ALL));
		}
	}

	/** A key (or button) went down or up: every binding to it is pressed or released. */
	public static void setKeyPressed(class_3675.class_307 type, int code, boolean pressed) {
		for (class_304 binding : all()) {
			if (binding.type == type && binding.code == code) {
				binding.pressed = pressed;
			}
		}
	}

	/** A key (or button) was pressed once: every binding to it counts one press. */
	public static void onKeyPressed(class_3675.class_307 type, int code) {
		for (class_304 binding : all()) {
			if (binding.type == type && binding.code == code) {
				binding.timesPressed++;
			}
		}
	}

	/** Releases every binding and forgets the counted presses (as the game does when a screen opens). */
	public static void unpressAll() {
		for (class_304 binding : all()) {
			binding.pressed = false;
			binding.timesPressed = 0;
		}
	}

	/** KeyBinding.Category: the group a binding is listed under in the controls screen. */
	public record class_11900(class_2960 id) {
	}
}
