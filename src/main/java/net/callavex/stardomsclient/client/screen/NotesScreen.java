package net.callavex.stardomsclient.client.screen;

import java.util.List;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.callavex.stardomsclient.client.widget.TextAreaWidget;
import net.callavex.stardomsclient.note.NoteManager;

import org.lwjgl.glfw.GLFW;

/**
 * A screen for managing and editing user notes.
 * Displays a list of notes on the left and a text editor for the selected note.
 */
public class NotesScreen extends class_437 {

    private static final NoteManager noteManager = NoteManager.INSTANCE;

    /**
     * Carried across screen rebuilds: saveNote sets it on the new screen before init runs, and
     * init reselects it if it is still listed, otherwise it falls back to the first note.
     */
    private String selectedNote = null;
    private TextAreaWidget noteContentField;
    private class_342 noteNameField;

    private class_4185 newButton;
    private class_4185 saveButton;
    private class_4185 copyButton;
    private class_4185 deleteButton;

    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    private static final int PADDING = 5;
    private static final int LIST_WIDTH = 150;

    public NotesScreen() {
        super(class_2561.method_43470("Notes"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.method_37067(); // Clear existing widgets

        // --- Left Side: Note List ---
        this.newButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("New Note"), button -> selectNote(null))
                .method_46434(PADDING, PADDING, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());

        List<String> noteNames = noteManager.listNotes();
        int listY = PADDING + BUTTON_HEIGHT + PADDING;
        for (String noteName : noteNames) {
            // Notes that do not fit above the bottom padding get no button and can only be reached
            // through the editor name field.
            if (listY + BUTTON_HEIGHT > this.field_22790 - PADDING) break; // Prevent buttons from going off-screen
            // Each button's lambda captures its own loop variable, so a click selects the note it
            // was created for.
            class_4185 noteButton = class_4185.method_46430(class_2561.method_43470(noteName), button -> selectNote(noteName))
                    .method_46434(PADDING, listY, LIST_WIDTH, BUTTON_HEIGHT)
                    .method_46431();
            // Uses selectedNote as it stood when init began, before the default selection at the
            // end of init runs.
            if (noteName.equals(selectedNote)) {
                noteButton.field_22763 = false; // Disable selected note button
            }
            this.method_37063(noteButton);
            // Rows sit 2 pixels apart, so each note takes 22 pixels: with a height of 240 the
            // first row starts at y=30 and at most 9 rows fit.
            listY += BUTTON_HEIGHT + 2;
        }

        // --- Right Side: Editor ---
        int editorX = PADDING + LIST_WIDTH + PADDING;
        // Example: a width of 400 gives editorX 160 and editorWidth 235, so the name field is 130
        // wide and Save sits at x=295.
        int editorWidth = this.field_22789 - editorX - PADDING;

        // Note name field
        var nameField = new class_342(this.field_22793, editorX, PADDING, editorWidth - BUTTON_WIDTH - PADDING, BUTTON_HEIGHT, class_2561.method_43470("Note Name")) {
            // Re-checks the Save button after every accepted character so it tracks whether the
            // trimmed name is blank. Only typed characters reach this method; keys like backspace
            // go through method_25404 instead.
            @Override
            public boolean method_25400(class_11905 input) {
                boolean handled = super.method_25400(input);
                if (handled) {
                    updateButtons();
                }
                return handled;
            }
        };
        // Names longer than 100 characters are not accepted by the field.
        nameField.method_1880(100);
        nameField.method_1888(true);
        this.noteNameField = this.method_37063(nameField);

        // Save/Apply button
        this.saveButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> saveNote())
                .method_46434(editorX + editorWidth - BUTTON_WIDTH, PADDING, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());

        // Note content area
        int contentY = PADDING + BUTTON_HEIGHT + PADDING;
        int bottomButtonsY = this.field_22790 - PADDING - BUTTON_HEIGHT;
        // Example: a height of 240 gives contentY 30, bottomButtonsY 215 and a content area 180
        // tall.
        int contentHeight = bottomButtonsY - contentY - PADDING;
        this.noteContentField = this.method_37063(new TextAreaWidget(this.field_22793, editorX, contentY, editorWidth, contentHeight, class_2561.method_43470("Note Content")));

        // --- Bottom Buttons ---
        this.copyButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Copy"), button -> {
            // Copies the text as getText joins it, with lines separated by "\n".
            class_310.method_1551().field_1774.method_1455(this.noteContentField.getText());
        }).method_46434(editorX, bottomButtonsY, BUTTON_WIDTH / 2, BUTTON_HEIGHT).method_46431());

        this.deleteButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Delete").method_27692(class_124.field_1061), button -> {
            if (selectedNote != null) {
                noteManager.removeNote(selectedNote);
                // The fresh screen does not carry selectedNote over, so after deleting, the first
                // remaining note is selected, or a blank new note if none remain.
                this.field_22787.method_1507(new NotesScreen()); // Refresh screen
            }
        }).method_46434(editorX + BUTTON_WIDTH / 2 + PADDING, bottomButtonsY, BUTTON_WIDTH / 2, BUTTON_HEIGHT).method_46431());

        // Select the first note by default if there are any
        if (!noteNames.isEmpty()) {
            // This has to stay after every widget is created, because selectNote and updateButtons
            // dereference the fields and all four buttons.
            if (selectedNote != null && noteNames.contains(selectedNote)) {
                selectNote(selectedNote); // Reselect existing
            } else {
                selectNote(noteNames.get(0));
            }
        } else {
            selectNote(null);
        }
    }

    /**
     * Handles the logic for selecting a note to view/edit.
     * @param noteName The name of the note to select, or null for a new note.
     */
    private void selectNote(String noteName) {
        // A null name means a blank editor for a new note. Delete and Copy then stay off until the
        // note is saved.
        this.selectedNote = noteName;
        if (noteName == null) {
            noteNameField.method_1852("");
            noteContentField.setText("");
            noteNameField.method_1888(true);
            noteContentField.setEditable(true);
            this.method_25395(noteNameField);
        } else {
            noteNameField.method_1852(noteName);
            // A name with no stored content opens as empty text rather than failing.
            noteContentField.setText(noteManager.getNote(noteName).orElse(""));
            noteNameField.method_1888(true); // Enable editing to allow renaming
            noteContentField.setEditable(true);
            this.method_25395(noteContentField); // Focus on content editing
        }
        updateButtons();
    }

    /**
     * Saves the current content of the editor to the selected note.
     */
    private void saveNote() {
        // Surrounding whitespace is dropped, and a name that is blank after trimming saves
        // nothing.
        String name = noteNameField.method_1882().trim();
        String content = noteContentField.getText();
        if (!name.isEmpty()) {
            // On rename the old entry is removed first, so the note is stored only under the new
            // name.
            if (selectedNote != null && !selectedNote.equals(name)) {
                // Name changed, remove old note
                noteManager.removeNote(selectedNote);
            }
            noteManager.addNote(name, content);
            NotesScreen refreshed = new NotesScreen();
            // This must be set before method_1507 so that the new screen's init sees it and
            // reselects the saved note.
            refreshed.selectedNote = name; // Keep the saved note selected
            this.field_22787.method_1507(refreshed); // Refresh screen
        }
    }

    /**
     * Updates the state of the editor buttons (save, delete, copy) based on the current selection.
     */
    private void updateButtons() {
        // Delete and Copy need a stored note. Save needs only a non-blank name, so a new note can
        // be saved.
        boolean hasSelection = selectedNote != null;
        deleteButton.field_22763 = hasSelection;
        copyButton.field_22763 = hasSelection;
        saveButton.field_22763 = !noteNameField.method_1882().trim().isEmpty();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw a line to separate the list from the editor
        int editorPanelX = PADDING + LIST_WIDTH;
        // Drawn before super so the widgets paint over the darkened editor panel, which starts at
        // x=155.
        context.method_25294(editorPanelX, 0, this.field_22789, this.field_22790, 0x60000000);
        context.method_25294(editorPanelX, 0, editorPanelX + 1, this.field_22790, 0x80FFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);

        // Draw labels
        context.method_51439(this.field_22793, class_2561.method_43470("Note Name:"), noteNameField.method_46426(), noteNameField.method_46427() - 10, 0xFFFFFFFF, false);
        context.method_51439(this.field_22793, class_2561.method_43470("Content:"), noteContentField.method_46426(), noteContentField.method_46427() - 10, 0xFFFFFFFF, false);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Escape closes the screen even while the text area has focus, because the text area
        // returns false for keys it does not handle.
        if (input.method_74228() == GLFW.GLFW_KEY_ESCAPE) {
            this.method_25419();
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Allow scrolling over the content field
        if (this.noteContentField.method_25405(mouseX, mouseY)) {
            // Scrolling over the content area always goes to it, even when it returns false.
            return this.noteContentField.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25400(class_11905 input) {
        // Delegate input to children (text fields, buttons)
        return super.method_25400(input);
    }
}
