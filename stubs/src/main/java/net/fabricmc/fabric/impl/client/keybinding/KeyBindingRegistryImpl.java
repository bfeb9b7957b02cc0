// Stand-in for Fabric API's key binding registry: the key bindings mods registered, in order.
package net.fabricmc.fabric.impl.client.keybinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingRegistryImpl {
	private static final List<class_304> MODDED_KEY_BINDINGS = new ArrayList<>();

	private KeyBindingRegistryImpl() {
	}

	public static class_304 registerKeyBinding(class_304 binding) {
		if (MODDED_KEY_BINDINGS.contains(binding)) {
			throw new IllegalArgumentException("Key binding registered twice");
		}
		MODDED_KEY_BINDINGS.add(binding);
		return binding;
	}

	/** Every key binding registered through KeyBindingHelper. */
	public static List<class_304> getModdedKeyBindings() {
		return Collections.unmodifiableList(MODDED_KEY_BINDINGS);
	}
}
