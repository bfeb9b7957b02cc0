/*
 * Drives the mod's screens with mouse and keyboard events: the title and pause menu buttons, the
 * settings tabs and fields, the notes screen and the saved options file. restore() runs before and
 * after each test. It leaves any world, closes the screen, deletes notes starting with "I7 ",
 * resets every setting the tests change and reapplies packs through reinitializePanorama.
 * click(String) finds a label in a freshly rendered frame and clicks its middle, so most steps
 * follow labels rather than fixed positions.
 */
package net.callavex.stardomsclient.screen;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.nio.file.*;
import java.util.List;
import java.util.Optional;
import net.callavex.stardomsclient.client.StardomsclientClient;
import net.callavex.stardomsclient.client.screen.NotesScreen;
import net.callavex.stardomsclient.note.NoteManager;
import net.callavex.stardomsclient.util.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ScreensTest {
	final class_310 mc = class_310.method_1551();
	final long h = mc.method_22683().method_4490();
	final NoteManager notes = NoteManager.INSTANCE;
	/**
	 * JUnit builds a new instance for each test, so this holds the title as it was before that
	 * test.
	 */
	String title0 = mc.method_22683().getTitle();

	@BeforeEach
	@AfterEach
	void restore() {
		if (mc.field_1687 != null) mc.disconnect();
		mc.method_1507(null);
		notes.listNotes().stream().filter(n -> n.startsWith("I7 ")).forEach(notes::removeNote);
		ClientConfig.setShowCoordinates(false);
		ClientConfig.setCoordinatesPosition(1);
		ClientConfig.saveBackground("default");
		ClientConfig.setDarkMode(false);
		ClientConfig.setColor(0);
		ClientConfig.setAustraliaMode(false);
		ClientConfig.setRainbowMode(false);
		ClientConfig.setZoomFov(20);
		ClientConfig.setInventoryParticlesEnabled(true);
		ClientConfig.setCustomSplash("");
		ClientConfig.setCustomWindowTitle("");
		mc.method_22683().method_24286(title0);
		((GameRendererAccessor) mc.field_1773).reinitializePanorama();
	}

	/** A left click at GUI coordinates, as the window reports it (window pixels = GUI x 2). */
	void click(double x, double y) {
		mc.field_1729.onCursorPos(h, x * 2, y * 2);
		mc.field_1729.onMouseButton(h, 0, GLFW_PRESS, 0);
		mc.field_1729.onMouseButton(h, 0, GLFW_RELEASE, 0);
	}

	/** Clicks the middle of the drawn label (6 GUI pixels a character). */
	void click(String label) {
		class_332.Call c = frame().stream().filter(k -> k.kind().equals("text") && k.text().equals(label)).findFirst()
				.orElseThrow(() -> new AssertionError(label + " not in " + drawn()));
		// A 3-character label drawn at (50,20) is clicked at (59,24): half its 18-pixel width, and
		// 4 down into the text row.
		click(c.x() + c.text().length() * 3, c.y() + 4);
	}

	void type(String s) {
		s.chars().forEach(ch -> mc.field_1774.onChar(h, ch, 0));
	}

	void key(int k) {
		mc.field_1774.onKey(h, k, 0, GLFW_PRESS, 0);
		mc.field_1774.onKey(h, k, 0, GLFW_RELEASE, 0);
	}

	List<class_332.Call> frame() {
		mc.render();
		return mc.lastFrame.calls;
	}

	List<String> drawn() {
		mc.render();
		return mc.lastFrame.texts();
	}

	List<String> packs() {
		return mc.method_1520().method_14444().stream().map(class_3288::method_14463).toList();
	}

	@Test
	void titleScreenButtonOpensSettings() {
		mc.method_1507(new class_442());
		// 213 + 136 = 349 and 60 + 142 = 202 on the 427 by 240 GUI.
		click(427 / 2 + 136, 240 / 4 + 142);
		assertSame(StardomsclientClient.modSettingsScreen, mc.field_1755);
	}

	@Test
	void pauseMenuOpensNotesAndSettings() {
		mc.joinWorld("I7");
		key(GLFW_KEY_ESCAPE);
		assertInstanceOf(class_433.class, mc.field_1755);
		click(327, 174); // N, right of the exit button (111,164 204x20)
		assertInstanceOf(NotesScreen.class, mc.field_1755);
		key(GLFW_KEY_ESCAPE);
		assertNull(mc.field_1755);
		key(GLFW_KEY_ESCAPE);
		// The settings button is at x 349, 22 pixels right of the notes button.
		click(349, 174);
		assertSame(StardomsclientClient.modSettingsScreen, mc.field_1755);
	}

	@Test
	void settingsTabsTogglesFieldsAndScrolling() {
		mc.method_1507(StardomsclientClient.modSettingsScreen);
		click(21, 32); // tab scrollbar to the left end
		click("HUD");
		click("Coordinates: Hidden");
		assertTrue(ClientConfig.isShowCoordinates());
		click("Coordinates Position: Top Center");
		// Each click steps a toggle to its next value: Hidden becomes Shown, Top Center becomes
		// Top Right.
		assertTrue(drawn().containsAll(List.of("Coordinates: Shown", "Coordinates Position: Top Right")));

		click("Backgrounds");
		mc.field_1729.onCursorPos(h, 400, 300);
		// Window (400,300) is GUI (200,150). The Stronghold entry starts below the 240-pixel
		// screen, so it can only be clicked after the scroll.
		assertTrue(frame().stream().anyMatch(c -> "Stronghold".equals(c.text()) && c.y() > 240));
		mc.field_1729.onMouseScroll(h, 0, -50);
		click("Stronghold");
		assertEquals("Stronghold", ClientConfig.loadBackground());
		// The panorama pack is enabled as soon as the entry is clicked.
		assertTrue(packs().contains("minecraft:stronghold_panorama"), packs()::toString);

		click("GUI");
		click("Dark Mode: Disabled");
		assertTrue(packs().contains("minecraft:dark_color"));
		click("Color Profile: None");
		// Choosing a colour profile turns dark mode off and removes its pack.
		assertFalse(ClientConfig.isDarkModeEnabled());
		assertTrue(drawn().containsAll(List.of("Dark Mode: Disabled", "Color Profile: Red")));
		assertTrue(packs().contains("minecraft:red_color") && !packs().contains("minecraft:dark_color"));

		mc.field_1729.onCursorPos(h, 400, 34);
		mc.field_1729.onMouseScroll(h, 0, -30); // the wheel over the tabs scrolls them
		click("Misc");
		click(150, 112);
		type("Hi");
		key(GLFW_KEY_BACKSPACE);
		// The splash field saves as it is edited: "Hi" then one backspace leaves "H".
		assertEquals("H", ClientConfig.getCustomSplash());
		click(150, 187);
		type("T7");
		// The typed title reaches the window only on the next tick.
		mc.tick();
		assertEquals("T7", mc.method_22683().getTitle());
	}

	@Test
	void notesScreenNewSaveShowCopy() throws Exception {
		notes.addNote("I7 a", "first");
		mc.method_1507(new NotesScreen());
		click("New Note");
		click(200, 15);
		type("I7 b");
		click(380, 180); // lower right of the content area
		type("eggs");
		key(GLFW_KEY_ENTER);
		type("milk");
		click("Save");
		Path file = FabricLoader.getInstance().getGameDir().resolve("stardomsclient/notes.json");
		// Enter puts a line break in the content, stored in the JSON as \n.
		assertTrue(Files.readString(file).contains("\"I7 b\": \"eggs\\nmilk\""));
		click("I7 b");
		assertTrue(drawn().containsAll(List.of("eggs", "milk")));
		click("Copy");
		assertEquals("eggs\nmilk", mc.field_1774.method_1460());
		// typing on past the area's end: the wrapped rows scroll with the cursor
		click("New Note");
		click(380, 180);
		for (int i = 1; i <= 10; i++) {
			key(GLFW_KEY_ENTER);
			type("line" + i + " word word word word word word word word word word word word word word word word word word word word");
		}
		// Ten long wrapped lines overflow the area; seeing "line10" shows it scrolled to follow
		// the cursor.
		assertTrue(drawn().stream().anyMatch(t -> t.startsWith("line10 ")), drawn()::toString);
	}

	@Test
	void notesRenameAndDelete() {
		notes.addNote("I7 a", "first");
		notes.addNote("I7 old", "text");
		mc.method_1507(new NotesScreen());
		click("I7 old");
		click(316, 15); // end of the name field
		// Three backspaces at the end of "I7 old" remove "old".
		for (int i = 0; i < 3; i++) key(GLFW_KEY_BACKSPACE);
		type("new");
		click("Save");
		assertEquals(Optional.empty(), notes.getNote("I7 old"));
		assertEquals(Optional.of("text"), notes.getNote("I7 new"));
		assertTrue(drawn().contains("text"), "the saved note stays selected"); // not the first, "I7 a"
		click("I7 new");
		click("Delete");
		// Delete removes the note from NoteManager and from the drawn list.
		assertFalse(notes.listNotes().contains("I7 new"));
		assertFalse(drawn().contains("I7 new"));
	}

	@Test
	void settingsSavedAndReadAtNextStart() throws Exception {
		mc.method_1507(StardomsclientClient.modSettingsScreen);
		click(21, 32);
		click("GUI");
		click("Inventory Particles: On");
		Path file = mc.field_1697.toPath().resolve("config/stardom_options.properties");
		// The toggle is written to the properties file at once.
		assertTrue(Files.readString(file).contains("inventoryParticles=false"));
		// the next start: ClientConfig loaded afresh reads the file
		String name = ClientConfig.class.getName();
		ClassLoader parent = ClientConfig.class.getClassLoader();
		byte[] bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
		var loader = new ClassLoader(parent) {
			Class<?> fresh() {
				// The child loader defines ClientConfig from its own bytes without asking the
				// parent, so its static state starts fresh and reads the file as at a new start.
				return defineClass(name, bytes, 0, bytes.length);
			}
		};
		assertEquals(false, loader.fresh().getMethod("getInventoryParticles").invoke(null));
	}

	@Test
	void configRules() {
		ClientConfig.setColor(3);
		ClientConfig.setAustraliaMode(true);
		// Australia mode and rainbow mode each reset the colour profile to 0.
		assertEquals(0, ClientConfig.getColor());
		ClientConfig.setColor(2);
		ClientConfig.setRainbowMode(true);
		assertEquals(0, ClientConfig.getColor());
		ClientConfig.setZoomFov(100);
		// The zoom fov is clamped to 5..60: 100 becomes 60 and 1 becomes 5.
		assertEquals(60, ClientConfig.getZoomFov());
		ClientConfig.setZoomFov(1);
		assertEquals(5, ClientConfig.getZoomFov());
	}
}
