/*
 * Checks in one test that the mod started fully. The client's current screen and renderer have the
 * expected types. Exactly the mod's two key bindings are registered, and the client commands
 * resolve in the active dispatcher. The server command is looked up in a freshly built class_2170,
 * the same way the game builds its command manager. Every mixin listed under "client" in the mixin
 * config must have been applied to its target.
 */
package net.callavex.stardomsclient;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonParser;

import net.callavex.stardomsclient.util.GameRendererAccessor;
import net.fabricmc.fabric.impl.client.keybinding.KeyBindingRegistryImpl;
import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;
import net.minecraft.class_2170;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_442;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

class StartTest {
	@Test
	void modLoadsWithEntrypointsAndEveryMixinApplied() throws Exception {
		class_310 client = class_310.method_1551();
		assertInstanceOf(class_442.class, client.field_1755);
		assertInstanceOf(GameRendererAccessor.class, client.field_1773);

		List<String> keys = KeyBindingRegistryImpl.getModdedKeyBindings().stream().map(class_304::getTranslationKey).toList();
		// The list is compared in order, so adding, removing or reordering a modded key binding
		// fails here.
		assertEquals(List.of("key.stardomsclient.sort_hotbar", "key.stardomsclient.zoom"), keys);
		for (String command : new String[] {"calc", "calculate", "note"}) {
			assertNotNull(ClientCommandInternals.getActiveDispatcher().getRoot().getChild(command), command);
		}
		// The integrated server makes its command manager this way when a world starts.
		assertNotNull(new class_2170().method_9235().getRoot().getChild("getrecipemanually"));

		// audit() makes Mixin load the classes that mixins target. Without it, a mixin whose
		// target was never loaded would show up below as not applied.
		MixinEnvironment.getCurrentEnvironment().audit();
		var config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/stardomsclient.mixins.json")));
		var mixins = config.getAsJsonObject().getAsJsonArray("client");
		// This count must follow the config; a mixin added to or removed from the "client" array
		// has to change it.
		assertEquals(13, mixins.size());
		for (var name : mixins) { // Mixin records what it applied on the mixin's own class info
			String mixin = "net.callavex.stardomsclient.mixin." + name.getAsString();
			assertEquals(1, Mixins.getMixinsForClass(mixin).size(), mixin + " was not applied");
		}
	}
}
