/*
 * Multi-line editor that stores its text as a list of logical lines plus a cursor given as line
 * index and column. It soft-wraps each line to the widget width only when measuring or drawing.
 * Editing keys and typed characters go through insertText, handleBackspace and moveCursor, each of
 * which ends with ensureCursorVisible so the vertical scroll offset follows the cursor; the mouse
 * wheel changes the same offset directly. Rendering clips to the bounds, draws the wrapped lines
 * shifted by the scroll offset, draws a caret only while focused and editable, then draws a
 * scrollbar when the content is taller than the widget.
 */
package net.callavex.stardomsclient.client.widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_5348;
import net.minecraft.class_5481;
import net.minecraft.class_6382;

import org.lwjgl.glfw.GLFW;

/**
 * A multi-line text editor widget with scrolling support.
 * It handles its own rendering, input, and scrolling logic, and does not extend a Minecraft text field.
 */
public class TextAreaWidget extends class_339 {

    private final class_327 textRenderer;
    /**
     * Starts with one empty line. setText and the editing methods keep at least one line, because
     * cursor code indexes lines.get(cursorY) directly.
     */
    private List<String> lines = new ArrayList<>(List.of(""));
    private boolean editable = true;
    /**
     * cursorX is a character column within lines[cursorY], valid from 0 to that line's length.
     * cursorY is a logical line index, not a wrapped row.
     */
    private int cursorX = 0;
    private int cursorY = 0;
    /**
     * Pixel distance by which the content's top is moved above the widget's top edge. It is kept
     * between 0 and the maximum computed in ensureCursorVisible and in the scroll handler.
     */
    private double scrollY = 0;

    public TextAreaWidget(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    /**
     * Sets the text content of the widget.
     * @param text The text to display.
     */
    public void setText(String text) {
        this.lines.clear();
        // The -1 limit keeps trailing empty strings, so "a\n" becomes the two lines "a" and "". An
        // empty string yields a single empty line, and \r\n pairs come back as \n from getText.
        this.lines.addAll(Arrays.asList(text.split("\r?\n", -1)));
        if (this.lines.isEmpty()) {
            this.lines.add("");
        }
        // Moves the cursor to the start of the text; ensureCursorVisible then pulls the scroll
        // offset back to 0 so the first line shows.
        this.cursorX = 0;
        this.cursorY = 0;
        ensureCursorVisible();
    }

    /**
     * Sets whether the text area is editable.
     * @param editable True to make it editable, false to make it read-only.
     */
    public void setEditable(boolean editable) {
        // Read by rendering for the text colour and the caret, by the key and character handlers,
        // and by insertText. handleBackspace and moveCursor do not check it themselves and depend
        // on the key handler having done so.
        this.editable = editable;
    }

    /**
     * Gets the full text content of the widget.
     * @return The combined text of all lines.
     */
    public String getText() {
        return String.join("\n", this.lines);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // An invisible widget draws nothing at all, the scrollbar included.
        if (!this.field_22764) return;

        // Draw background and clip to the widget bounds
        context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, 0xA0000000);
        // The clip hides the parts of wrapped rows scrolled above or below the widget. It is
        // removed before the scrollbar is drawn.
        context.method_44379(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759);

        // Text starts 4 pixels below the top edge, raised by the scroll offset; lineY then
        // advances one line height per wrapped row.
        int lineY = this.method_46427() + 4 - (int) this.scrollY;
        int color = this.editable ? 0xFFE0E0E0 : 0xFF707070;
        // Leaves a 4-pixel inset on each side. getCursorVisualY and getTotalContentHeight wrap
        // with the same width, so their heights agree with what is drawn.
        int availableWidth = this.field_22758 - 8;

        // -1 means no caret was placed, which is the case whenever the widget is unfocused or
        // read-only.
        int cursorVisualX = -1;
        int cursorVisualY = -1;

        for (int logicalIdx = 0; logicalIdx < this.lines.size(); logicalIdx++) {
            String logicalLine = this.lines.get(logicalIdx);

            // Capture cursor position relative to wrapped lines
            if (this.method_25370() && this.editable && logicalIdx == this.cursorY) {
                // Wrapping only the text before the cursor gives the rows up to the caret: the
                // last wrapped row sets the caret's row and, through its width, the caret's x. For
                // example, with 9-pixel rows, a prefix that wraps to 3 rows puts the caret 18
                // pixels below the line's first row.
                String textBeforeCursor = logicalLine.substring(0, this.cursorX);
                List<class_5481> wrappedPrefix = this.textRenderer.method_1728(class_5348.method_29430(textBeforeCursor), availableWidth);
                int yOffsetInLine = wrappedPrefix.isEmpty() ? 0 : (wrappedPrefix.size() - 1) * this.textRenderer.field_2000;
                cursorVisualY = lineY + yOffsetInLine;
                if (!wrappedPrefix.isEmpty()) {
                    class_5481 lastLineOfPrefix = wrappedPrefix.get(wrappedPrefix.size() - 1);
                    cursorVisualX = this.method_46426() + 4 + this.textRenderer.method_30880(lastLineOfPrefix);
                } else {
                    cursorVisualX = this.method_46426() + 4;
                }
            }

            // Render wrapped lines
            List<class_5481> wrappedLine = this.textRenderer.method_1728(class_5348.method_29430(logicalLine), availableWidth);
            for (class_5481 visualLine : wrappedLine) {
                // Render only if visible
                if (lineY + this.textRenderer.field_2000 > this.method_46427() && lineY < this.method_46427() + this.field_22759) {
                    context.method_51430(this.textRenderer, visualLine, this.method_46426() + 4, lineY, color, false);
                }
                lineY += this.textRenderer.field_2000;
            }
        }

        // Draw cursor if it's within the visible area
        if (cursorVisualX != -1 && cursorVisualY + this.textRenderer.field_2000 > this.method_46427() && cursorVisualY < this.method_46427() + this.field_22759) {
            context.method_25294(cursorVisualX, cursorVisualY - 1, cursorVisualX + 1, cursorVisualY + this.textRenderer.field_2000, 0xFFD0D0D0);
        }

        context.method_44380();

        // Render Scrollbar
        renderScrollbar(context);
    }

    /**
     * Returns the caret's top in content pixels, measured from the first line and ignoring scroll
     * and the inset. The value is the full wrapped height of every line above cursorY plus the
     * extra rows that the text before the cursor wraps onto, which mirrors the caret placement in
     * rendering.
     */
    private int getCursorVisualY() {
        if (this.lines.isEmpty()) return 0;
        int availableWidth = this.field_22758 - 8;
        int y = 0;
        // Add height of all lines before the cursor's logical line
        for (int i = 0; i < this.cursorY; i++) {
            y += this.textRenderer.method_1728(class_5348.method_29430(this.lines.get(i)), availableWidth).size() * this.textRenderer.field_2000;
        }
        // Add partial height from the cursor's line
        String textBeforeCursor = this.lines.get(this.cursorY).substring(0, this.cursorX);
        List<class_5481> wrappedPrefix = this.textRenderer.method_1728(class_5348.method_29430(textBeforeCursor), availableWidth);
        int yInLine = wrappedPrefix.isEmpty() ? 0 : (wrappedPrefix.size() - 1) * this.textRenderer.field_2000;
        y += yInLine;
        return y;
    }

    /**
     * Scrolls the least amount that brings the caret's row fully into view. If the row is above
     * the view, the offset becomes its top; if below, the offset puts its bottom at the lower
     * edge. For example, with height 100, 9-pixel rows, caret top 120 and scroll 0, the bottom 129
     * exceeds 100, so scroll becomes 29.
     */
    private void ensureCursorVisible() {
        int cursorYTop = this.getCursorVisualY();
        int cursorYBottom = cursorYTop + this.textRenderer.field_2000;
        if (cursorYTop < this.scrollY) {
            this.scrollY = cursorYTop;
        }
        if (cursorYBottom > this.scrollY + this.field_22759) {
            this.scrollY = cursorYBottom - this.field_22759;
        }
        // Clamp scroll value
        int maxScroll = Math.max(0, this.getTotalContentHeight() - this.field_22759 + this.textRenderer.field_2000);
        this.scrollY = class_3532.method_15350(this.scrollY, 0, maxScroll);
    }

    @Override
    public boolean method_25400(class_11905 input) {
        // Only a visible, focused, editable widget takes characters. Characters that fail the
        // input's own check are ignored and reported as unhandled.
        if (this.field_22764 && this.method_25370() && this.editable) {
            if (input.method_74227()) {
                insertText(input.method_74226());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Keys other than these six are reported unhandled, so the screen still gets to act on
        // them, Escape included.
        if (this.method_25370() && this.editable) {
            switch (input.method_74228()) {
                case GLFW.GLFW_KEY_BACKSPACE:
                    handleBackspace();
                    return true;
                case GLFW.GLFW_KEY_ENTER:
                   // Enter goes through insertText's multi-line path, which splits the current
                   // line at the cursor.
                   insertText("\n");
                   return true;
                case GLFW.GLFW_KEY_LEFT:
                    moveCursor(-1, 0);
                    return true;
                case GLFW.GLFW_KEY_RIGHT:
                    moveCursor(1, 0);
                    return true;
                case GLFW.GLFW_KEY_UP:
                    moveCursor(0, -1);
                    return true;
                case GLFW.GLFW_KEY_DOWN:
                    moveCursor(0, 1);
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }


    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        // A left click inside the bounds is reported as handled so the containing screen can treat
        // this widget as the clicked element. The click position is not used, so the cursor stays
        // where it was.
        if (this.field_22764 && this.method_25405(mouseX, mouseY) && method_25351(click.comp_4800())) { // Left mouse button
            return true;
        }
        return false;
    }

    private void insertText(String toInsert) {
        if (!this.editable) return;
        if (this.lines.isEmpty()) {
            this.lines.add("");
            this.cursorY = 0;
            this.cursorX = 0;
        }

        // Clamps cursorY into the list's range before it is used as an index.
        this.cursorY = class_3532.method_15340(this.cursorY, 0, this.lines.size() - 1);

        // Example: line "abcd", cursorX 2, inserting "X\nY" gives newLines [X, Y]. The line
        // becomes "abX", "Y" is inserted after it, and "cd" is appended to give "Ycd", with the
        // cursor at column 1 of that line. Enter splits into ["", ""], moving the text after the
        // cursor to a new line with the cursor at column 0.
        if (toInsert.contains("\n")) {
            // Handle text containing line breaks
            String[] newLines = toInsert.split("\r?\n", -1);
            String currentLine = this.lines.get(this.cursorY);
            String beforeCursor = currentLine.substring(0, this.cursorX);
            String afterCursor = currentLine.substring(this.cursorX);

            this.lines.set(this.cursorY, beforeCursor + newLines[0]);

            for (int i = 1; i < newLines.length; i++) {
                this.cursorY++;
                this.lines.add(this.cursorY, newLines[i]);
            }

            String lastNewLine = newLines[newLines.length - 1];
            // The text that followed the cursor is joined onto the last inserted piece, so the
            // cursor ends up just after that piece and before the moved text.
            this.lines.set(this.cursorY, this.lines.get(this.cursorY) + afterCursor);
            this.cursorX = lastNewLine.length();
        } else {
            // Handle single character or string input
            String currentLine = this.lines.get(this.cursorY);
            String newLine = currentLine.substring(0, this.cursorX) + toInsert + currentLine.substring(this.cursorX);
            this.lines.set(this.cursorY, newLine);
            // The cursor moves past the whole inserted string, counted in chars.
            this.cursorX += toInsert.length();
        }

        // Safeguard against empty lines list
        if (this.lines.isEmpty()) {
            this.lines.add("");
            this.cursorY = 0;
            this.cursorX = 0;
        }
        ensureCursorVisible();}

    /**
     * Handles the backspace key press.
     */
    private void handleBackspace()
    {
        // Deletes the char before the cursor. At column 0, it joins this line onto the end of the
        // previous one and puts the cursor at the join point; at the very start of the text it
        // changes nothing. For example, lines "ab" and "cd" with the cursor at 0 on the second
        // line become "abcd" with cursorX 2.
        if (cursorX > 0)
        {
            String currentLine = lines.get(cursorY);
            String newLine = currentLine.substring(0, cursorX - 1) + currentLine.substring(cursorX);
            lines.set(cursorY, newLine);
            cursorX--;
        } else if (cursorY > 0)
        {
            String lineToMerge = lines.remove(cursorY);
            cursorY--;
            String previousLine = lines.get(cursorY);
            cursorX = previousLine.length();
            lines.set(cursorY, previousLine + lineToMerge);
        }

        ensureCursorVisible();
    }

    /**
     * Moves the cursor based on the given arrow key.
     * @param dx Horizontal direction (-1 for left, 1 for right).
     * @param dy Vertical direction (-1 for up, 1 for down).
     */
    private void moveCursor(int dx, int dy)
    {
        // Vertical moves stop at the first and last line. The column is cut down to the new line's
        // length so it stays a valid index.
        cursorY = class_3532.method_15340(cursorY + dy, 0, lines.size() - 1);
        if (dy != 0)
        {
            cursorX = Math.min(cursorX, lines.get(cursorY).length());
        }

        // Left at column 0 wraps to the end of the previous line, and right at a line's end wraps
        // to the start of the next. Otherwise the column moves by dx within 0 to the line length;
        // up and down reach the last branch with dx 0, which only re-clamps the column.
        if (dx < 0 && cursorX == 0 && cursorY > 0)
        {
            // Move to end of previous line
            cursorY--;
            cursorX = lines.get(cursorY).length();
        } else if (dx > 0 && cursorX == lines.get(cursorY).length() && cursorY < lines.size() - 1)
        {
            // Move to beginning of next line
            cursorY++;
            cursorX = 0;
        } else
        {
            cursorX = class_3532.method_15340(cursorX + dx, 0, lines.get(cursorY).length());
        }

        ensureCursorVisible();
    }

    @Override
    protected void method_47399(class_6382 builder) {
        this.method_37021(builder);
    }

    /**
     * Sums the wrapped row count times the line height over every logical line. When the widget is
     * 8 pixels wide or less, wrapping is skipped and each logical line counts as one row.
     */
    private int getTotalContentHeight() {
        int availableWidth = this.field_22758 - 8;
        if (availableWidth <= 0) return this.lines.size() * this.textRenderer.field_2000;

        int totalHeight = 0;
        for (String logicalLine : this.lines) {
            totalHeight += this.textRenderer.method_1728(class_5348.method_29430(logicalLine), availableWidth).size() * this.textRenderer.field_2000;
        }
        return totalHeight;
    }

    /**
     * The handle's height is the visible fraction of the track, at least 8 pixels, and its top
     * moves linearly with scrollY over the track's free length. For example, height 100 and
     * content 400 give a 25-pixel handle and maxScroll 300, and scrollY 150 puts the handle 37
     * pixels down. Offsets past maxScroll are clamped so the handle stays in the track.
     */
    private void renderScrollbar(class_332 context) {
        int contentHeight = getTotalContentHeight();
        if (contentHeight > this.field_22759) {
            int scrollbarHeight = this.field_22759;
            int scrollbarX = this.method_46426() + this.field_22758 - 6;

            // Calculate handle size and position
            int maxScroll = contentHeight - scrollbarHeight;
            if (maxScroll <= 0) return;

            int handleHeight = (int) ((float) scrollbarHeight / contentHeight * scrollbarHeight);
            handleHeight = class_3532.method_15340(handleHeight, 8, scrollbarHeight); // min height of 8px

            int handleY = this.method_46427() + (int) class_3532.method_15350((this.scrollY * (scrollbarHeight - handleHeight)) / maxScroll, 0, scrollbarHeight - handleHeight);

            // Draw scrollbar track
            context.method_25294(scrollbarX, this.method_46427(), scrollbarX + 6, this.method_46427() + scrollbarHeight, 0x80000000);
            // Draw scrollbar handle
            context.method_25294(scrollbarX, handleY, scrollbarX + 6, handleY + handleHeight, -1);
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (this.field_22764 && this.method_25405(mouseX, mouseY)) {
            // Uses the same limit as ensureCursorVisible. Each wheel step moves one line height,
            // and a positive vertical amount scrolls toward the top. The cursor does not move, so
            // the next edit or arrow key snaps the view back to it.
            int maxScroll = Math.max(0, getTotalContentHeight() - this.field_22759 + this.textRenderer.field_2000);
            this.scrollY = class_3532.method_15350(this.scrollY - verticalAmount * this.textRenderer.field_2000, 0, maxScroll);
            return true;
        }
        return false;
    }
}
