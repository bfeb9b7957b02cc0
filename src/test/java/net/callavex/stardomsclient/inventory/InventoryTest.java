/*
 * Opens the inventory screen with key E in world "I9" and drives it with cursor and click events,
 * checking what each rendered frame recorded. move() and click() take GUI pixels and double them
 * into window pixels. open() puts a stack in hotbar slot 0 and leaves the cursor over it, which is
 * how the tooltip tests hover that item. overlay() collects only items drawn after the recipe
 * preview texture, so items of the list behind it do not count.
 */
package net.callavex.stardomsclient.inventory;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.callavex.stardomsclient.util.ClientConfig;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// Inventory screen (E): item list, search, recipe preview (recipes in src/test/resources/data/i9/recipe),
// durability line, shulker box preview with Shift, inventory particles. Slot 0 of the hotbar is drawn at (133,179).
class InventoryTest {
	final class_310 mc = class_310.method_1551();
	final long h = mc.method_22683().method_4490();

	@AfterEach
	void leave() {
		mc.method_1507(null);
		mc.disconnect();
		mc.method_1507(null);
	}

	void open(class_1799 inHotbar) {
		// The world is joined only once per test, so a test can reopen the screen several times
		// without reloading it.
		if (mc.field_1724 == null) mc.joinWorld("I9");
		mc.field_1724.method_31548().method_5447(0, inHotbar);
		mc.field_1774.onKey(h, GLFW.GLFW_KEY_E, 0, GLFW.GLFW_PRESS, 0);
		mc.field_1774.onKey(h, GLFW.GLFW_KEY_E, 0, GLFW.GLFW_RELEASE, 0);
		// The tick comes after the key events, so the screen is checked only once the client has
		// updated.
		mc.tick();
		assertInstanceOf(class_490.class, mc.field_1755);
		// 141,187 is the middle of hotbar slot 0: 133 + 8 and 179 + 8.
		move(141, 187);
	}

	void move(int x, int y) {
		mc.field_1729.onCursorPos(h, x * 2, y * 2);
	}

	void click(int x, int y) {
		move(x, y);
		mc.field_1729.onMouseButton(h, 0, GLFW.GLFW_PRESS, 0);
		mc.field_1729.onMouseButton(h, 0, GLFW.GLFW_RELEASE, 0);
	}

	void search(String text) {
		click(310, 48);
		text.chars().forEach(c -> mc.field_1774.onChar(h, c, 0));
	}

	class_332 frame() {
		mc.render();
		return mc.lastFrame;
	}

	String at(class_332 f, String kind, int x, int y) {
		return f.calls.stream().filter(c -> c.kind().equals(kind) && c.x() == x && c.y() == y)
				.map(class_332.Call::text).findFirst().orElse(null);
	}

	/** The items drawn over the recipe overlay: "path@x,y*count", or "" without an overlay. */
	String overlay() {
		List<String> out = new ArrayList<>();
		boolean over = false;
		for (class_332.Call c : frame().calls) {
			// Once the preview texture is seen the flag stays set. String.valueOf copes with calls
			// that have no text.
			over |= String.valueOf(c.text()).endsWith("crafting_preview.png");
			if (over && c.kind().equals("item"))
				out.add(c.text().substring(10) + "@" + c.x() + "," + c.y() + "*" + ((class_1799) c.detail()).method_7947());
		}
		return String.join(" ", out);
	}

	String tooltip() {
		return frame().calls.stream().filter(c -> c.kind().equals("tooltip")).map(class_332.Call::text).findFirst().orElse("");
	}

	@Test
	void itemListSearchScrollAndRecipePreview() {
		open(class_1799.field_8037);
		assertEquals("minecraft:stone", at(frame(), "item", 323, 62));
		move(310, 70);
		mc.field_1729.onMouseScroll(h, 0, -1);
		// One wheel step down scrolls the list: sand now fills the first cell at 305,62.
		assertEquals("minecraft:sand", at(frame(), "item", 305, 62));
		search("bread");
		class_332 f = frame();
		assertEquals("minecraft:bread", at(f, "item", 305, 62));
		// The search leaves bread as the only match, so the second cell is empty.
		assertNull(at(f, "item", 323, 62));
		click(313, 70);
		// Ingredients sit in 18-pixel grid cells starting at 155,94; the result, 3 bread, is drawn
		// at 249,112.
		assertEquals("diamond@155,94*1 oak_leaves@173,94*1 diamond_sword@191,94*1 bread@249,112*3", overlay());
		// Escape closes only the preview; the inventory screen stays open.
		mc.field_1774.onKey(h, GLFW.GLFW_KEY_ESCAPE, 0, GLFW.GLFW_PRESS, 0);
		assertEquals("", overlay());
		assertInstanceOf(class_490.class, mc.field_1755);
		click(313, 70);
		// A click outside the preview closes it too.
		click(5, 5);
		assertEquals("", overlay());
	}

	@Test
	void recipeRules() {
		String[][] cases = {
				{"diamond pickaxe", "diamond@155,94*1 diamond@173,94*1 diamond@191,94*1 blaze_rod@173,112*1 blaze_rod@173,130*1 diamond_pickaxe@249,112*1"},
				{"red shulker", "diamond_shovel@155,94*1 diamond@173,94*1 red_shulker_box@249,112*1"},
				{"compass", ""}};
		for (String[] c : cases) {
			open(class_1799.field_8037);
			search(c[0]);
			click(313, 70);
			assertEquals(c[1], overlay(), c[0]);
			mc.method_1507(null);
		}
	}

	@Test
	void durabilityLine() {
		class_1799 sword = new class_1799(class_1802.field_8802);
		sword.method_7974(1000);
		open(sword);
		// 1000 damage of 1561 leaves 561.
		assertEquals("Diamond Sword\nDurability: 561 / 1561", tooltip());
		ClientConfig.setShowDurability(false);
		try {
			assertEquals("Diamond Sword", tooltip());
		} finally {
			ClientConfig.setShowDurability(true);
		}
	}

	@Test
	void durabilityColourBounds() {
		int[][] damageToColour = {{31, 0}, {32, 1}, {47, 1}, {48, 2}}; // of 64: 33 left green, 32 yellow, 17 yellow, 16 red
		class_124[] colours = {class_124.field_1060, class_124.field_1054, class_124.field_1061};
		for (int[] d : damageToColour) {
			class_1799 rod = new class_1799(class_1802.field_8378);
			rod.method_7974(d[0]);
			List<class_2561> lines = rod.method_7950(class_1792.class_9635.field_51353, null, class_1836.field_41070);
			// The durability line is read as the last tooltip line, and its colour is compared by
			// index: green, yellow, red.
			assertEquals(colours[d[1]], ((class_5250) lines.get(lines.size() - 1)).getColor(), "damage " + d[0]);
		}
	}

	@Test
	void shulkerPreviewWithShift() throws Exception {
		class_1799 box = new class_1799(class_1802.field_8268);
		box.method_57379(class_9334.field_49622, class_9288.fromStacks(List.of(new class_1799(class_1802.field_8477, 5))));
		open(box);
		assertEquals("Red Shulker Box\nDiamond x5", tooltip());
		GLFW.glfwFocusWindow(h);
		try {
			// xdotool presses a real Shift key. The loop waits up to 40 × 50 ms = 2 s for GLFW to
			// report it down, ticking meanwhile.
			new ProcessBuilder("xdotool", "keydown", "shift").start().waitFor();
			for (int i = 0; i < 40 && GLFW.glfwGetKey(h, GLFW.GLFW_KEY_LEFT_SHIFT) != GLFW.GLFW_PRESS; i++) {
				Thread.sleep(50);
				mc.tick();
			}
			class_332 f = frame();
			class_332.Call tex = f.calls.stream().filter(c -> String.valueOf(c.text()).endsWith("shulker_box_tooltip.png")).findFirst().orElseThrow();
			// The box texture is tinted with this exact ARGB value.
			assertEquals(0xFFB02E26, ((class_332.Texture) tex.detail()).color());
			// The first content item is drawn 8 pixels in from the box texture's corner, and its
			// count "5" is drawn too.
			assertEquals("minecraft:diamond", at(f, "item", tex.x() + 8, tex.y() + 8));
			assertTrue(f.texts().contains("5"));
			// While the box preview shows, no tooltip is drawn.
			assertEquals("", tooltip());
		} finally {
			// Shift is released even on failure so it does not stay down for later tests; the
			// sleep and tick let the release register.
			new ProcessBuilder("xdotool", "keyup", "shift").start().waitFor();
			Thread.sleep(100);
			mc.tick();
		}
	}

	@Test
	void inventoryParticles() {
		class_1799 sword = new class_1799(class_1802.field_8802);
		sword.setEnchanted(true);
		open(sword);
		assertTrue(frame().calls.stream().anyMatch(c -> String.valueOf(c.text()).endsWith("ascii_sga.png")
				&& Math.abs(c.x() - 141) < 8 && Math.abs(c.y() - 187) < 8));
		ClientConfig.setInventoryParticlesEnabled(false);
		try {
			assertFalse(frame().calls.stream().anyMatch(c -> String.valueOf(c.text()).endsWith("ascii_sga.png")));
		} finally {
			ClientConfig.setInventoryParticlesEnabled(true);
		}
	}
}
