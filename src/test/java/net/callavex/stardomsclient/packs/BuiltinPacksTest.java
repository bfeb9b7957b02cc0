/*
 * Checks how the mod's built-in resource packs are registered with the pack manager and switched
 * on and off from the settings. save() and restore() keep the enabled list and every ClientConfig
 * value the tests change; restore() then reloads resources so later tests see the same packs.
 * apply() calls reinitializePanorama, as the settings screen does, and captures System.out, where
 * the mod reports each pack change. enabled() keeps only ids starting with "minecraft:", which is
 * how the mod's packs are named.
 */
package net.callavex.stardomsclient.packs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.callavex.stardomsclient.util.ClientConfig;
import net.callavex.stardomsclient.util.GameRendererAccessor;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BuiltinPacksTest {
	final class_310 client = class_310.method_1551();
	final class_3283 manager = client.method_1520();
	List<String> enabledBefore;
	String background, splash;
	boolean dark;
	int color, font, title;

	@BeforeEach
	void save() {
		enabledBefore = new ArrayList<>(manager.method_29210());
		background = ClientConfig.loadBackground();
		splash = ClientConfig.getCustomSplash();
		dark = ClientConfig.isDarkModeEnabled();
		color = ClientConfig.getColor();
		font = ClientConfig.getFont();
		title = ClientConfig.getTitle();
	}

	@AfterEach
	void restore() {
		ClientConfig.saveBackground(background);
		ClientConfig.setCustomSplash(splash);
		ClientConfig.setColor(color);
		ClientConfig.setDarkMode(dark);
		ClientConfig.setFont(font);
		ClientConfig.setTitle(title);
		manager.method_14447(enabledBefore);
		client.method_1521();
	}

	/** Applies the settings as the settings screen does; returns what the mod printed. */
	String apply() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The capture auto-flushes, and System.out is restored in finally even if the call throws.
		System.setOut(new PrintStream(buf, true));
		try {
			((GameRendererAccessor) client.field_1773).reinitializePanorama();
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	/** The mod's packs (minecraft:...) in the manager's enabled list. */
	List<String> enabled() {
		return manager.method_29210().stream().filter(id -> id.startsWith("minecraft:")).toList();
	}

	@Test
	void everyPackOfTheModIsAProfileOfThePackManager() throws Exception {
		Set<String> expected;
		// The path is relative, so the test must run from the project root; each subdirectory is
		// one pack.
		try (Stream<Path> dirs = Files.list(Path.of("src/main/resources/resourcepacks"))) {
			expected = dirs.map(d -> "minecraft:" + d.getFileName()).collect(Collectors.toSet());
		}
		Set<String> ids = manager.method_29206().stream().filter(id -> id.startsWith("minecraft:")).collect(Collectors.toSet());
		assertEquals(39, expected.size());
		// Every pack directory is registered, and no other "minecraft:" profile exists beside
		// them.
		assertEquals(expected, ids);
	}

	@Test
	void chosenPacksAreEnabledAndDefaultRemovesThem() {
		ClientConfig.saveBackground("Cherry");
		ClientConfig.setColor(5);
		ClientConfig.setFont(2);
		ClientConfig.setTitle(3);
		String report = apply();
		// Colour 5, font 2 and title 3 select the blue, tech and neon packs. The enabled list
		// comes back as font, title, colour, then panorama.
		assertEquals(List.of("minecraft:tech_font", "minecraft:neon_title", "minecraft:blue_color",
				"minecraft:cherry_panorama"), enabled());
		assertTrue(report.contains("[Panorama] Added selected panorama pack to enabled list: minecraft:cherry_panorama"), report);
		assertTrue(report.contains("[Stardom] Resources reloaded successfully after all pack changes."), report);

		ClientConfig.saveBackground("Default");
		ClientConfig.setColor(0);
		ClientConfig.setFont(0);
		ClientConfig.setTitle(0);
		apply();
		// "Default" and the zero values enable none of the mod's packs.
		assertEquals(List.of(), enabled());
	}

	@Test
	void packScreenListsHideTheModsPacks() {
		// A separate manager with one user pack and two of the mod's packs enabled is used, so the
		// game's own manager is untouched.
		class_3283 packs = new class_3283();
		packs.addProfile(new class_3288("file/My Pack", null));
		packs.method_14447(List.of("vanilla", "minecraft:cherry_panorama", "minecraft:dark_color"));
		class_5369 organizer = new class_5369(packs);
		List<String> available = organizer.method_29639().map(class_5369.class_5371::method_48276).toList();
		assertTrue(available.contains("file/My Pack"), available.toString());
		// Neither list offered to the pack screen shows the mod's packs; only "vanilla" remains
		// among the selected ones.
		assertTrue(available.stream().noneMatch(id -> id.startsWith("minecraft:")), available.toString());
		assertEquals(List.of("vanilla"), organizer.method_29643().map(class_5369.class_5371::method_48276).toList());
	}

	@Test
	void titleScreenDrawsTheCustomSplashOrItsOwn() {
		class_437 screen = client.field_1755;
		// The previous screen is put back in finally.
		client.method_1507(new class_442());
		try {
			ClientConfig.setCustomSplash("Stardom!");
			client.render();
			List<String> drawn = client.lastFrame.calls.stream().map(class_332.Call::text).toList();
			assertTrue(drawn.contains("Stardom!"), drawn.toString());
			assertFalse(drawn.contains(class_442.DEFAULT_SPLASH), drawn.toString());

			ClientConfig.setCustomSplash("");
			client.render();
			// With an empty custom splash, the screen draws its DEFAULT_SPLASH.
			assertTrue(client.lastFrame.calls.stream().anyMatch(c -> class_442.DEFAULT_SPLASH.equals(c.text())));
		} finally {
			client.method_1507(screen);
		}
	}

	@Test
	void applicationRules() {
		// one panorama at a time
		ClientConfig.saveBackground("Cherry");
		apply();
		ClientConfig.saveBackground("Trial Chambers");
		String report = apply();
		// Choosing a new panorama removes the previous panorama pack, so only one is ever enabled.
		assertTrue(report.contains("[Panorama] Removed old panorama pack: minecraft:cherry_panorama"), report);
		assertEquals(List.of("minecraft:trial_chambers_panorama"), enabled());

		// dark mode on adds its pack, off removes it
		ClientConfig.setDarkMode(true);
		apply();
		assertTrue(enabled().contains("minecraft:dark_color"));
		ClientConfig.setDarkMode(false);
		report = apply();
		assertTrue(report.contains("[DarkMode] Removed dark color pack from enabled list."), report);
		assertFalse(enabled().contains("minecraft:dark_color"));

		// an unregistered choice is reported, not enabled; the old panorama goes
		ClientConfig.saveBackground("Moon Base");
		report = apply();
		// A background with no registered pack is reported and nothing is enabled, yet the earlier
		// panorama is still removed.
		assertTrue(report.contains("[Panorama] Selected panorama pack 'minecraft:moon_base_panorama' not found."), report);
		assertEquals(List.of(), enabled());
	}
}
