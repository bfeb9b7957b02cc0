// Stand-in for Minecraft's TextFieldWidget (class_342): a one-line text box; keeps its text, cursor and placeholder, takes typed characters and editing keys.
package net.minecraft;

public class class_342 extends class_339 {
	private final class_327 textRenderer;
	private String text = "";
	private int maxLength = 32;
	private boolean editable = true;
	private int cursor;
	private class_2561 placeholder;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
		this(textRenderer, x, y, width, height, null, text);
	}

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_342 copyFrom, class_2561 text) {
		super(x, y, width, height, text);
		this.textRenderer = textRenderer;
		if (copyFrom != null) {
			this.method_1852(copyFrom.method_1882());
		}
	}

	/** setText: cut to the maximum length; the cursor goes to the end. */
	public void method_1852(String text) {
		this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
		this.cursor = this.text.length();
	}

	/** getText */
	public String method_1882() {
		return this.text;
	}

	/** setMaxLength */
	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
		if (this.text.length() > maxLength) {
			this.text = this.text.substring(0, maxLength);
			this.cursor = Math.min(this.cursor, maxLength);
		}
	}

	/** setEditable */
	public void method_1888(boolean editable) {
		this.editable = editable;
	}

	/** setPlaceholder: drawn while the field is empty and not focused. */
	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	/** setCursor */
	public void method_1883(int cursor) {
		this.cursor = Math.max(0, Math.min(cursor, this.text.length()));
	}

	/** isActive: visible, focused and editable. */
	public boolean method_20315() {
		return this.field_22764 && this.method_25370() && this.editable;
	}

	/** write: inserts at the cursor what fits within the maximum length. */
	public void method_1867(String insert) {
		StringBuilder clean = new StringBuilder();
		insert.codePoints().filter(c -> c >= 32 && c != 127).forEach(clean::appendCodePoint);
		int room = this.maxLength - this.text.length();
		String fitting = clean.length() > room ? clean.substring(0, Math.max(0, room)) : clean.toString();
		this.text = this.text.substring(0, this.cursor) + fitting + this.text.substring(this.cursor);
		this.cursor += fitting.length();
	}

	private void erase(int offset) {
		if (!this.editable) {
			return;
		}
		if (offset < 0 && this.cursor > 0) {
			this.text = this.text.substring(0, this.cursor - 1) + this.text.substring(this.cursor);
			this.cursor--;
		} else if (offset > 0 && this.cursor < this.text.length()) {
			this.text = this.text.substring(0, this.cursor) + this.text.substring(this.cursor + 1);
		}
	}

	/** charTyped: a printable character is written at the cursor. */
	@Override
	public boolean method_25400(class_11905 input) {
		if (!this.method_20315()) {
			return false;
		}
		if (input.method_74227()) {
			this.method_1867(input.method_74226());
			return true;
		}
		return false;
	}

	/** keyPressed: Backspace, Delete, Left, Right, Home, End. */
	@Override
	public boolean method_25404(class_11908 input) {
		if (!this.method_20315()) {
			return false;
		}
		switch (input.method_74228()) {
			case 259 -> this.erase(-1);
			case 261 -> this.erase(1);
			case 262 -> this.method_1883(this.cursor + 1);
			case 263 -> this.method_1883(this.cursor - 1);
			case 268 -> this.method_1883(0);
			case 269 -> this.method_1883(this.text.length());
			default -> {
				return false;
			}
		}
		return true;
	}

	/** onClick: the cursor goes to the clicked character. */
	@Override
	public void method_25348(class_11909 click, boolean doubled) {
		int offset = (int) click.comp_4798() - this.method_46426() - 4;
		int index = 0;
		while (index < this.text.length() && this.textRenderer.method_1727(this.text.substring(0, index + 1)) <= offset) {
			index++;
		}
		this.method_1883(index);
	}

	/** A text field makes no click sound. */
	@Override
	public void method_25354(class_1144 soundManager) {
	}

	/** renderWidget: border, background, the text (or the placeholder) and the cursor when focused. */
	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		int x = this.method_46426();
		int y = this.method_46427();
		context.method_25294(x, y, x + this.field_22758, y + this.field_22759, this.method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
		context.method_25294(x + 1, y + 1, x + this.field_22758 - 1, y + this.field_22759 - 1, 0xFF000000);
		int textY = y + (this.field_22759 - 8) / 2;
		if (this.text.isEmpty() && this.placeholder != null && !this.method_25370()) {
			context.method_27535(this.textRenderer, this.placeholder, x + 4, textY, 0xFF707070);
		} else {
			context.method_25303(this.textRenderer, this.text, x + 4, textY, this.editable ? 0xFFE0E0E0 : 0xFF707070);
		}
		if (this.method_25370() && this.editable) {
			int cursorX = x + 4 + this.textRenderer.method_1727(this.text.substring(0, this.cursor));
			context.method_25294(cursorX, textY - 1, cursorX + 1, textY + 1 + this.textRenderer.field_2000, 0xFFD0D0D0);
		}
	}

	@Override
	protected void method_47399(class_6382 builder) {
	}
}
