/*
 * Keeps named text notes in one map, held by the single INSTANCE, and stores it as a
 * pretty-printed JSON object in stardomsclient/notes.json under the game directory. Every public
 * method first calls ensureLoaded, which reads the file once on first use; later calls work only
 * on the in-memory map. Each add or remove then rewrites the whole file from the map through
 * saveNotes. A file that cannot be read or parsed is renamed aside, and the session starts with an
 * empty map.
 */
package net.callavex.stardomsclient.note;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public class NoteManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path NOTES_FILE = FabricLoader.getInstance().getGameDir().resolve("stardomsclient").resolve("notes.json");
    public static final NoteManager INSTANCE = new NoteManager();

    private Map<String, String> notes;
    private boolean loaded = false;

    private NoteManager() {
    }

    private void ensureLoaded() {
        if (!loaded) {
            notes = loadNotes();
            // Set after the first load attempt whether it succeeded or not, so a failed load is
            // never retried and the map stays as loadNotes returned it.
            loaded = true;
        }
    }

    private Map<String, String> loadNotes() {
        try {
            // The directory is made here because saveNotes opens the file with FileWriter, which
            // does not create missing parent directories.
            if (!Files.exists(NOTES_FILE.getParent())) {
                Files.createDirectories(NOTES_FILE.getParent());
            }
            if (Files.exists(NOTES_FILE)) {
                String json = new String(Files.readAllBytes(NOTES_FILE));
                Map<String, String> loadedNotes = GSON.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
                // Gson yields null for an empty file, so that case becomes an empty map instead of
                // leaving notes null.
                return loadedNotes != null ? loadedNotes : new HashMap<>();
            }
        } catch (IOException e) {
            System.err.println("Failed to load notes from " + NOTES_FILE + ": " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            System.err.println("Error parsing notes file " + NOTES_FILE + ": " + e.getMessage());
            e.printStackTrace();
        }
        // A notes file that could not be read is kept aside, so that the next save does not overwrite its notes
        if (Files.exists(NOTES_FILE)) {
            // The suffix carries the current time in milliseconds, so repeated failures produce
            // distinct file names.
            Path kept = NOTES_FILE.resolveSibling("notes.json." + System.currentTimeMillis() + ".broken");
            try {
                Files.move(NOTES_FILE, kept);
                System.err.println("Kept the unreadable notes file as " + kept);
            } catch (IOException e) {
                System.err.println("Failed to keep the unreadable notes file " + NOTES_FILE + ": " + e.getMessage());
            }
        }
        // Also reached when no notes file exists yet; then the rename step above finds nothing to
        // move.
        return new HashMap<>();
    }

    /**
     * Returns false when writing fails; the map keeps the change, so memory and file differ until
     * the next successful save.
     */
    private boolean saveNotes() {
        try (Writer writer = new FileWriter(NOTES_FILE.toFile())) {
            GSON.toJson(notes, writer);
            return true;
        } catch (IOException e) {
            System.err.println("Failed to save notes to " + NOTES_FILE + ": " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public boolean addNote(String name, String content) {
        ensureLoaded();
        // An existing note with the same name is replaced by the new content.
        notes.put(name, content);
        return saveNotes();
    }

    public boolean removeNote(String name) {
        ensureLoaded();
        // An absent name returns false without rewriting the file.
        if (notes.containsKey(name)) {
            notes.remove(name);
            return saveNotes();
        }
        return false;
    }

    public List<String> listNotes() {
        ensureLoaded();
        List<String> noteList = new ArrayList<>(notes.keySet());
        // Sorting ignores case, so keys b, A, c come back as A, b, c.
        noteList.sort(String.CASE_INSENSITIVE_ORDER);
        return noteList;
    }

    public Map<String, String> getAllNotes() {
        ensureLoaded();
        // Returns a copy, so callers cannot change the stored map through it.
        return new HashMap<>(notes);
    }

    public Optional<String> getNote(String name) {
        ensureLoaded();
        return Optional.ofNullable(notes.get(name));
    }

    public String copyNoteToClipboard(String name) {
        ensureLoaded();
        // Yields the content when the call on class_310.method_1551().field_1774 succeeds, "ERROR:
        // " plus the exception message when it throws, and "ERROR: Note not found" when no note
        // has that name.
        return getNote(name).map(content -> {
            try {
                class_310.method_1551().field_1774.method_1455(content);
                return content;
            } catch (Exception e) {
                System.err.println("Error copying note to clipboard: " + e.getMessage());
                return "ERROR: " + e.getMessage();
            }
        }).orElse("ERROR: Note not found");
    }
}
