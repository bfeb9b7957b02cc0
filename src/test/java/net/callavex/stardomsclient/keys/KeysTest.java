package net.callavex.stardomsclient.keys;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.class_1802.*;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.List;
import java.util.Map;
import net.callavex.stardomsclient.util.ClientConfig;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class KeysTest {
	final class_310 client = class_310.method_1551();

	@BeforeEach
	void join() {
		client.joinWorld("KeysTest");
	}

	@AfterEach
	void leave() {
		client.disconnect();
	}

	void key(int key, int action) {
		client.field_1774.onKey(client.method_22683().method_4490(), key, 0, action, 0);
	}

	/** Presses and releases the key, then ticks. */
	void press(int key) {
		key(key, GLFW.GLFW_PRESS);
		key(key, GLFW.GLFW_RELEASE);
		client.tick();
	}

	class_1661 inv() {
		return client.field_1724.method_31548();
	}

	/** Puts the stacks in hotbar slots 0.., presses R and gives back the hotbar's stacks as "count item". */
	List<String> sortR(class_1799... stacks) {
		for (int i = 0; i < 9; i++) {
			inv().method_5447(i, i < stacks.length ? stacks[i] : class_1799.field_8037);
		}
		press(GLFW.GLFW_KEY_R);
		return java.util.stream.IntStream.range(0, 9).mapToObj(i -> inv().method_5438(i))
				.map(s -> s.method_7960() ? "-" : s.method_7947() + " " + s.method_7909()).toList();
	}

	static class_1799 st(class_1792 item) {
		return new class_1799(item, 1);
	}

	@Test
	void rSortsTheHotbar() {
		inv().method_61496(2);
		class_1799 none = class_1799.field_8037;
		List<String> hotbar = sortR(new class_1799(field_8831, 12), none, st(field_8229), none, st(field_8802), none,
				st(field_8810), st(field_8403));
		assertEquals(List.of("1 diamond_sword", "1 iron_pickaxe", "1 bread", "1 torch", "12 dirt", "-", "-", "-", "-"), hotbar);
		assertEquals("Hotbar sorted!", client.field_1724.lastActionBar);
		List<class_2596<?>> sent = client.method_1562().sentPackets;
		assertEquals(new class_2868(2), sent.get(sent.size() - 1));
		assertTrue(sent.stream().filter(p -> p instanceof class_2813).count() >= 2);
	}

	@Test
	void cZoomsWhileHeld() {
		key(GLFW.GLFW_KEY_C, GLFW.GLFW_PRESS);
		client.tick();
		client.render();
		assertEquals(ClientConfig.getZoomFov(), client.field_1773.lastFov);
		key(GLFW.GLFW_KEY_C, GLFW.GLFW_RELEASE);
		client.tick();
		client.render();
		assertEquals(client.fov, client.field_1773.lastFov);
	}

	@Test
	void customWindowTitleOnNextTick() {
		class_1041 window = client.method_22683();
		String before = window.getTitle();
		try {
			ClientConfig.setCustomWindowTitle("Stardom Keys");
			client.tick();
			assertEquals("Stardom Keys", window.getTitle());
			ClientConfig.setCustomWindowTitle("");
			client.tick();
			assertEquals("Stardom Keys", window.getTitle(), "an empty title leaves the window's");
		} finally {
			ClientConfig.setCustomWindowTitle("");
			window.method_24286(before);
		}
	}

	@Test
	void sortOrderByPriorityThenNameAndCount() {
		// swords, pickaxes, axes, shovels, hoes, bow, crossbow, trident, fishing rod
		assertEquals(List.of("1 diamond_sword", "1 diamond_pickaxe", "1 diamond_axe", "1 diamond_shovel", "1 diamond_hoe",
				"1 bow", "1 crossbow", "1 trident", "1 fishing_rod"),
				sortR(st(field_8378), st(field_8547), st(field_8399), st(field_8102), st(field_8527), st(field_8250),
						st(field_8556), st(field_8377), st(field_8802)));
		// fishing rod, food, potions, torches, other blocks, ender pearl, filled buckets (by name), bucket
		assertEquals(List.of("1 fishing_rod", "1 bread", "1 splash_potion", "1 soul_torch", "1 dirt", "1 ender_pearl",
				"1 lava_bucket", "1 water_bucket", "1 bucket"),
				sortR(st(field_8550), st(field_8705), st(field_8187), st(field_8634), st(field_8831), st(field_22001),
						st(field_8436), st(field_8229), st(field_8378)));
		// bigger stacks first; compass, clock, map, then the rest
		assertEquals(List.of("10 dirt", "3 dirt", "1 bucket", "1 compass", "1 clock", "1 map", "1 diamond", "-", "-"),
				sortR(st(field_8477), st(field_8895), st(field_8557), st(field_8251), st(field_8550),
						new class_1799(field_8831, 3), new class_1799(field_8831, 10)));
	}

	@Test
	void swapSendsPickUpThenPlace() {
		class_1799 sword = st(field_8802);
		class_1799 dirt = new class_1799(field_8831, 3);
		inv().method_61496(4);
		List<class_2596<?>> sent = client.method_1562().sentPackets;
		sortR(dirt, sword);
		class_10938 empty = class_10938.method_68853(class_1799.field_8037, null);
		class_10938 swordHash = class_10938.method_68853(sword, null);
		assertEquals(List.of(
				new class_2813(0, 0, (short) 37, (byte) 0, class_1713.field_7790, new Int2ObjectOpenHashMap<>(Map.of(37, empty)), empty),
				new class_2813(0, 0, (short) 36, (byte) 0, class_1713.field_7790,
						new Int2ObjectOpenHashMap<>(Map.of(36, swordHash, 37, class_10938.method_68853(dirt, null))), swordHash),
				new class_2868(4)), sent);
		// already sorted: only the selected slot
		sent.clear();
		press(GLFW.GLFW_KEY_R);
		assertEquals(List.of(new class_2868(4)), sent);
		// without a player and network handler: nothing happens
		client.disconnect();
		client.method_1507(null);
		press(GLFW.GLFW_KEY_R);
		assertEquals(List.of(new class_2868(4)), sent);
	}
}
