/*
 * Presses the mod's keys in world "KeysTest": R sorts the hotbar, C zooms while it is held, and
 * the custom window title is applied on the next tick. sortR fills all nine hotbar slots, presses
 * R and reads the slots back as strings. playClicks replays the click packets the client sent on a
 * copy of the starting hotbar. This checks that the packets alone reproduce the sorted order the
 * client shows. Each test joins a fresh world and disconnects afterwards.
 */
package net.callavex.stardomsclient.keys;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.class_1802.*;

import java.util.List;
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
			// Slots past the given stacks are emptied so earlier contents cannot take part in the
			// sort.
			inv().method_5447(i, i < stacks.length ? stacks[i] : class_1799.field_8037);
		}
		press(GLFW.GLFW_KEY_R);
		return names(java.util.stream.IntStream.range(0, 9).mapToObj(i -> inv().method_5438(i)).toArray(class_1799[]::new));
	}

	static class_1799 st(class_1792 item) {
		return new class_1799(item, 1);
	}

	static List<String> names(class_1799[] hotbar) {
		// An empty slot reads "-", others "count item".
		return java.util.Arrays.stream(hotbar).map(s -> s.method_7960() ? "-" : s.method_7947() + " " + s.method_7909()).toList();
	}

	/** Plays the clicks sent as PICKUP clicks on the hotbar (the cursor and the slot swap), checking what each says it leaves. */
	static List<String> playClicks(class_1799[] hotbar, List<class_2596<?>> sent) {
		class_1799 cursor = class_1799.field_8037;
		for (class_2596<?> packet : sent) {
			if (packet instanceof class_2813 click) {
				class_1799 taken = hotbar[click.slot() - 36];
				// A pickup click swaps cursor and slot; container slots 36 to 44 are hotbar slots
				// 0 to 8.
				hotbar[click.slot() - 36] = cursor;
				cursor = taken;
				for (var slot : click.modifiedStacks().int2ObjectEntrySet()) {
					// Each changed slot that the packet reports, and the cursor it reports, must
					// match what the replay produced.
					assertEquals(class_10938.method_68853(hotbar[slot.getIntKey() - 36], null), slot.getValue());
				}
				assertEquals(class_10938.method_68853(cursor, null), click.cursor());
			}
		}
		// A correct sort ends with nothing held on the cursor.
		assertTrue(cursor.method_7960(), "the cursor is left empty");
		return names(hotbar);
	}

	@Test
	void rSortsTheHotbar() {
		// The 2 set here is the value that the last packet sent must carry.
		inv().method_61496(2);
		class_1799[] before = {st(field_8810), st(field_8895), st(field_8229), st(field_8377), new class_1799(field_8626, 12),
				st(field_8550), st(field_8802), st(field_8251), st(field_8102)};
		List<class_2596<?>> sent = client.method_1562().sentPackets;
		sent.clear();
		// A clone is sorted, so before keeps the starting order for the replay.
		List<String> hotbar = sortR(before.clone());
		assertEquals(List.of("1 diamond_sword", "1 diamond_pickaxe", "1 bow", "1 bread", "1 torch", "12 tnt", "1 bucket",
				"1 compass", "1 map"), hotbar);
		assertEquals("Hotbar sorted!", client.field_1724.lastActionBar);
		assertEquals(new class_2868(2), sent.get(sent.size() - 1));
		assertEquals(hotbar, playClicks(before, sent));
		// already sorted: only the selected slot
		sent.clear();
		press(GLFW.GLFW_KEY_R);
		// On an already sorted hotbar R sends no clicks, only the class_2868 packet.
		assertEquals(List.of(new class_2868(2)), sent);
	}

	@Test
	void cZoomsWhileHeld() {
		key(GLFW.GLFW_KEY_C, GLFW.GLFW_PRESS);
		client.tick();
		client.render();
		// While C is held the renderer's last fov is the configured zoom; after release it is back
		// to client.fov.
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
			// An empty title is ignored rather than restoring the game's own title.
			assertEquals("Stardom Keys", window.getTitle(), "an empty title leaves the window's");
		} finally {
			ClientConfig.setCustomWindowTitle("");
			// Puts the window's original title back for later tests.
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
}
