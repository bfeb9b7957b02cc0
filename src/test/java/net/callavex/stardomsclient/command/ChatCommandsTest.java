/*
 * Runs the mod's chat commands the way a player types them and compares the chat lines they print.
 * type() notes the chat size, sends the line and returns only the lines added after it, so each
 * assertion sees what one command printed. The note tests share NoteManager.INSTANCE and the
 * notes.json file under the game directory. The recipe test joins a world, writes a data pack into
 * it and deletes the world folder afterwards.
 */
package net.callavex.stardomsclient.command;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;
import net.callavex.stardomsclient.note.NoteManager;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class ChatCommandsTest {
	final class_310 client = class_310.method_1551();
	final Path notesFile = FabricLoader.getInstance().getGameDir().resolve("stardomsclient/notes.json");

	/** Types a chat line and returns the chat messages it printed. */
	List<String> type(String line) {
		List<class_2561> chat = client.field_1705.method_1743().messages;
		int before = chat.size();
		client.chat(line);
		// The sublist from the old size to the new one holds only this command's lines; a command
		// that prints nothing gives an empty list.
		return chat.subList(before, chat.size()).stream().map(class_2561::method_10851).toList();
	}

	@AfterEach
	void cleanUp() {
		// These are the names the tests add, mixed case included, so no test inherits another's
		// notes.
		for (String name : List.of("groceries", "beta", "Alpha", "Gamma")) NoteManager.INSTANCE.removeNote(name);
	}

	@Test
	void calculateAsTyped() {
		assertEquals(List.of("2+3*4 = 14"), type("/calc 2+3*4"));
		assertEquals(List.of("(1+2)^2 = 9"), type("/calculate (1+2)^2"));
	}

	@Test
	void calculatorRulesAndErrors() {
		// Worked rules: "1/3" gives 0.33 and "10/4" gives 2.5, so results are rounded to two
		// decimals and trailing zeros are dropped. "2+2^3*2" is 2 + 16 = 18, with power before
		// product. "10-4-3" is 3, which is left to right. "2(3)" is 6, so a bracket after a number
		// multiplies. "2+7%3" is 3, so % binds tighter than +.
		String[][] cases = {{"10/4", "2.5"}, {"1/3", "0.33"}, {"2+2^3*2", "18"}, {"2(3)", "6"}, {"(1+2)(3)", "9"},
				{"-2+5", "3"}, {"2*-3", "-6"}, {"0.5 + 0.25", "0.75"}, {"10-4-3", "3"}, {"7%3", "1"}, {"2+7%3", "3"}};
		Locale locale = Locale.getDefault();
		// With a German default locale, a locale-dependent format would print 2,5. The expected
		// "2.5" checks that output does not follow the default locale, and the finally block
		// restores it for the other tests.
		Locale.setDefault(Locale.GERMANY); // a machine whose decimal mark is a comma
		try {
			for (String[] c : cases) assertEquals(List.of(c[0] + " = " + c[1]), type("/calc " + c[0]), c[0]);
		} finally {
			Locale.setDefault(locale);
		}
		// Division by zero and text that is not a number give the same single error line.
		for (String bad : List.of("7/0", "abc")) assertEquals(List.of("Invalid mathematical expression"), type("/calc " + bad));
	}

	@Test
	void noteAsTyped() throws Exception {
		assertTrue(type("/note").get(0).startsWith("=== Note Commands ===\n/note add <name> <content> - Add a new note"));
		assertEquals(List.of("Note added: groceries"), type("/note add groceries Buy milk and eggs"));
		// The note is on disk right after the add, without any separate save step.
		assertTrue(Files.readString(notesFile).contains("\"groceries\": \"Buy milk and eggs\""));
		assertEquals(List.of("[groceries]\nBuy milk and eggs"), type("/note groceries"));
		assertEquals(List.of("Copied to clipboard: \"Buy milk and eggs\""), type("/note copy groceries"));
		assertEquals("Buy milk and eggs", GLFW.glfwGetClipboardString(client.method_22683().method_4490()));
		assertEquals(List.of("Note removed: groceries"), type("/note remove groceries"));
		assertFalse(Files.readString(notesFile).contains("groceries"));
	}

	@Test
	void noteListShorteningAndErrors() {
		type("/note add beta b");
		type("/note add Gamma g");
		// The content is 21 characters; the copy message below shows its first 17, "twenty-one
		// charac", followed by three dots.
		type("/note add Alpha twenty-one characters");
		String list = type("/note list").get(0);
		assertTrue(list.startsWith("=== Notes ===\n"));
		// The order is case-insensitive: Alpha, beta, Gamma. A case-sensitive sort would put
		// "beta" after "Gamma".
		assertTrue(list.indexOf("- Alpha\n") < list.indexOf("- beta\n") && list.indexOf("- beta\n") < list.indexOf("- Gamma\n"));
		assertEquals(List.of("Copied to clipboard: \"twenty-one charac...\""), type("/note copy Alpha"));
		assertEquals(List.of("Note not found"), type("/note remove nothing"));
		assertEquals(List.of("Note not found"), type("/note nothing"));
	}

	@Test
	void unreadableNotesFileIsKeptAside() throws Exception {
		Field loaded = NoteManager.class.getDeclaredField("loaded");
		loaded.setAccessible(true);
		Files.writeString(notesFile, "{ \"old\": broken");
		// Clearing the private loaded flag makes NoteManager read the file again on its next use.
		loaded.setBoolean(NoteManager.INSTANCE, false); // read again, as at the next start
		assertEquals(List.of("Note added: groceries"), type("/note add groceries eggs"));
		try (Stream<Path> files = Files.list(notesFile.getParent())) {
			List<Path> kept = files.filter(p -> p.toString().endsWith(".broken")).toList();
			// The unreadable content is kept in exactly one ".broken" file while adding a note
			// still succeeds. The file is deleted so the count of one holds on the next run.
			assertEquals(1, kept.size());
			assertEquals("{ \"old\": broken", Files.readString(kept.get(0)));
			Files.delete(kept.get(0));
		}
	}

	@Test
	void getRecipeManuallyAsTyped() throws Exception {
		client.joinWorld("I4 Recipes");
		Path world = client.method_1576().getWorldDirectory();
		try {
			assertEquals(List.of("Found match in file: minecraft:recipe/tinted_glass.json", "Ingredients for: minecraft:tinted_glass",
					" - minecraft:amethyst_shard", " - minecraft:glass"), type("/getrecipemanually minecraft:tinted_glass"));
			// a data pack in the world: its files are read too, one that does not parse is reported
			Path recipes = Files.createDirectories(world.resolve("datapacks/i4/data/i4/recipe"));
			Files.writeString(recipes.resolve("broken.json"), "{ broken");
			List<String> chat = type("/getrecipemanually nothing_here");
			// The broken recipe file gives one error line, and the search still goes on to its
			// not-found line.
			assertEquals(2, chat.size());
			assertTrue(chat.get(0).startsWith("Error parsing i4:recipe/broken.json: "), chat.get(0));
			assertEquals("Could not manually find a recipe for: minecraft:nothing_here", chat.get(1));
		} finally {
			client.disconnect();
			try (Stream<Path> files = Files.walk(world)) {
				// Reverse order visits children before their parent, so each directory is already
				// empty when it is deleted.
				files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}
}
