/*
 * Renders frames in a joined world and checks what the mod's HUD draws: coordinates and biome
 * text, the extended debug lines, the block panel under the crosshair and the particles around
 * held items. Each test joins "HudTest". leave() resets every setting a test may change and
 * disconnects, so no setting carries over. frame() and texts() render one frame and read
 * client.lastFrame's recorded calls. texts() turns only text calls into "text@x,y" strings, so
 * positions are compared as one string. particleManagerRules drives ParticleManager directly on
 * its own class_332 of 427 by 240.
 */
package net.callavex.stardomsclient.hud;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.callavex.stardomsclient.util.ClientConfig;
import net.callavex.stardomsclient.util.ParticleManager;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class HudTest {
	final class_310 client = class_310.method_1551();

	@BeforeEach
	void join() {
		client.joinWorld("HudTest");
	}

	@AfterEach
	void leave() {
		client.method_53526().setShowDebugHud(false);
		ClientConfig.setShowCoordinates(false);
		ClientConfig.setShowBiome(false);
		ClientConfig.setCoordinatesPosition(1);
		ClientConfig.setBetterDebug(false);
		ClientConfig.setWailaEnabled(true);
		ClientConfig.setInventoryParticlesEnabled(true);
		client.disconnect();
	}

	List<class_332.Call> frame() {
		client.render();
		return client.lastFrame.calls;
	}

	String texts() {
		client.render();
		return client.lastFrame.calls.stream().filter(c -> c.kind().equals("text"))
				.map(c -> c.text() + "@" + c.x() + "," + c.y()).toList().toString();
	}

	long drawn(List<class_332.Call> calls, String texture) {
		return calls.stream().filter(c -> c.kind().equals("texture") && c.text().contains(texture)).count();
	}

	@Test
	void coordinatesAndBiomeTopLeft() {
		ClientConfig.setCoordinatesPosition(0);
		ClientConfig.setShowCoordinates(true);
		ClientConfig.setShowBiome(true);
		// Position 0 puts both lines at x 10; the biome is one 9-pixel row below, at y 19.
		assertEquals("[0 / -60 / 0@10,10, Plains@10,19]", texts());
	}

	@Test
	void coordinatesPositionRules() {
		ClientConfig.setShowCoordinates(true);
		ClientConfig.setShowBiome(true);
		// 427 x 240 GUI pixels; "0 / -60 / 0" is 66 wide, "Plains" 36
		ClientConfig.setCoordinatesPosition(1);
		// Top center, rounded down: (427 - 66) / 2 = 180 for the coordinates and (427 - 36) / 2 =
		// 195 for the biome.
		assertEquals("[0 / -60 / 0@180,10, Plains@195,19]", texts());
		ClientConfig.setCoordinatesPosition(2);
		// Top right keeps a 10-pixel margin: 427 - 66 - 10 = 351 and 427 - 36 - 10 = 381.
		assertEquals("[0 / -60 / 0@351,10, Plains@381,19]", texts());
		ClientConfig.setCoordinatesPosition(3);
		// Position 3 keeps the centred x values but stacks upward, so the biome sits 9 pixels
		// above the coordinates, at 171.
		assertEquals("[0 / -60 / 0@180,180, Plains@195,171]", texts());
		ClientConfig.setShowCoordinates(false);
		// With coordinates hidden, the biome takes the row they used.
		assertEquals("[Plains@195,180]", texts());
		ClientConfig.setShowBiome(false);
		assertEquals("[]", texts());
	}

	@Test
	void betterDebugWithF3() {
		long window = client.method_22683().method_4490();
		// The F3 press and release turn on the debug HUD that better debug extends. Its lines
		// start at y 10 and are 9 pixels apart.
		client.field_1774.onKey(window, GLFW.GLFW_KEY_F3, 0, GLFW.GLFW_PRESS, 0);
		client.field_1774.onKey(window, GLFW.GLFW_KEY_F3, 0, GLFW.GLFW_RELEASE, 0);
		ClientConfig.setShowCoordinates(true);
		ClientConfig.setBetterDebug(true);
		// The position 1.5, -60, 2.25 shows as two-decimal values. The latency is set on this
		// player's own entry from method_1562().
		client.field_1724.method_5814(1.5, -60, 2.25);
		client.method_1562().method_2871(client.field_1724.method_5667()).setLatency(42);
		assertEquals("[FPS: " + client.method_47599() + "@10,10, Ping: 42ms@10,19, Coordinates: 1.50, -60.00, 2.25@10,28, "
				+ "Biome: Plains@10,37, TPS: 20.0@10,46, GPU: Stand-in (Stand-in Renderer)@10,55, "
				+ "Current World: HudTest@10,64]", texts());
		ClientConfig.setBetterDebug(false);
		// With better debug off, the frame has no text calls at all, although coordinates are
		// still enabled.
		assertEquals("[]", texts());
	}

	@Test
	void wailaOnTheBlockUnderTheCrosshair() {
		// A pitch of 90 looks straight down.
		client.field_1724.method_36457(90); // look down at the grass under the feet
		List<class_332.Call> calls = frame();
		assertEquals(1, drawn(calls, "stardomsclient:textures/gui/waila_overlay.png"));
		assertTrue(calls.stream().anyMatch(c -> c.kind().equals("item") && c.text().equals("minecraft:grass_block")));
		// The block name and the mod name are drawn on two rows at x 151.
		assertEquals("[Grass Block@151,18, Minecraft@151,30]", texts());
		ClientConfig.setWailaEnabled(false);
		// A disabled panel leaves the frame with no draw calls at all.
		assertEquals(List.of(), frame());
		ClientConfig.setWailaEnabled(true);
		client.field_1724.method_36457(0); // on the horizon: no block within reach
		assertEquals(List.of(), frame());
	}

	@Test
	void handItemParticlesFrameAfterFrame() {
		class_1661 inventory = client.field_1724.method_31548();
		inventory.method_5447(inventory.method_67532(), new class_1799(class_1802.field_8810));
		List<class_332.Call> calls = frame();
		assertTrue(drawn(calls, "minecraft:textures/particle/flame.png") > 0);
		class_332.Call flame = calls.get(0);
		// Expected x of the first particle: 213, minus 90, plus 20 per slot up to method_67532(),
		// plus 8, minus 4. With slot 0 that is 127, and a spread of 5 pixels is allowed.
		assertTrue(Math.abs(flame.x() - (213 - 90 + inventory.method_67532() * 20 + 8 - 4)) <= 5, flame.toString());
		assertTrue(drawn(frame(), "flame.png") > 0);
		inventory.method_5447(class_1661.OFF_HAND_SLOT, new class_1799(class_1802.field_22001));
		// The item in the off-hand slot spawns its own particles, which are drawn next to the
		// main-hand ones.
		assertTrue(drawn(frame(), "soul_fire_flame.png") > 0);
		ClientConfig.setInventoryParticlesEnabled(false);
		assertEquals(List.of(), frame());
		ClientConfig.setInventoryParticlesEnabled(true);
		inventory.method_5447(inventory.method_67532(), class_1799.field_8037);
		inventory.method_5447(class_1661.OFF_HAND_SLOT, class_1799.field_8037);
		for (int i = 0; i < 100; i++) frame();
		// After both slots are cleared, 100 frames are enough for every particle to expire,
		// leaving nothing drawn.
		assertEquals(List.of(), frame()); // all died
	}

	@Test
	void particleManagerRules() {
		Object[][] kinds = {{class_1802.field_8810, "flame.png"}, {class_1802.field_17346, "big_smoke_"},
				{class_1802.field_8598, "ascii_sga.png"}, {class_1802.field_8187, "particle/lava.png"},
				{potion(class_1847.field_8963), "effect_"}, {potion(class_1847.field_8991), "drip_fall.png"},
				{class_1802.field_8574, "effect_"}}; // a potion with no base potion
		for (Object[] kind : kinds) {
			ParticleManager particles = new ParticleManager();
			class_1799 stack = kind[0] instanceof class_1799 s ? s : new class_1799((class_1792) kind[0]);
			particles.handleParticleSpawning(stack, 50, 50);
			class_332 context = new class_332(client, 427, 240);
			particles.renderParticles(context);
			// Each item maps to one texture fragment. Every call in the context must match it, so
			// no other particle kind is spawned, and at least one must be drawn.
			assertEquals(context.calls.size(), drawn(context.calls, (String) kind[1]), stack.toString());
			assertTrue(context.calls.size() > 0, stack.toString());
		}
		// in another game language the names lack the English words; the particles stay
		class_1802.field_8371.englishName("Épée en fer");
		try {
			ParticleManager shine = new ParticleManager();
			shine.handleParticleSpawning(new class_1799(class_1802.field_8371), 50, 50);
			assertTrue(drawn(render(shine), "glitter_") > 0);
		} finally {
			class_1802.field_8371.englishName("Iron Sword");
		}
		// cooldown: a torch spawns again only after 10 frames
		ParticleManager particles = new ParticleManager();
		class_1799 torch = new class_1799(class_1802.field_8810);
		particles.handleParticleSpawning(torch, 50, 50);
		int first = render(particles).size();
		for (int i = 1; i < 10; i++) {
			particles.handleParticleSpawning(torch, 50, 50);
			// For nine more calls the drawn count stays at the first spawn's count; the tenth call
			// adds more. This relies on the first particles still being alive.
			assertEquals(first, render(particles).size());
		}
		particles.handleParticleSpawning(torch, 50, 50);
		assertTrue(render(particles).size() > first);
		// under water smoke and flame are hidden, other particles are not
		client.field_1724.setSubmergedInWater(true);
		// Under water the torch's particles disappear from the frame, while the next item's
		// particles are still drawn.
		assertEquals(List.of(), render(particles));
		particles.handleParticleSpawning(new class_1799(class_1802.field_8598), 50, 50);
		assertTrue(drawn(render(particles), "ascii_sga") > 0);
	}

	class_1799 potion(net.minecraft.class_6880<class_1842> potion) {
		// Builds a stack of class_1802.field_8574 carrying the given entry in a class_1844 under
		// class_9334.field_49651, as the potion cases need.
		class_1799 stack = new class_1799(class_1802.field_8574);
		stack.method_57379(class_9334.field_49651, new class_1844(potion));
		return stack;
	}

	List<class_332.Call> render(ParticleManager particles) {
		class_332 context = new class_332(client, 427, 240);
		particles.renderParticles(context);
		return context.calls;
	}
}
