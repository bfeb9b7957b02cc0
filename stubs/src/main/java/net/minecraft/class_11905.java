// Stand-in for Minecraft's CharInput (class_11905): a typed character (code point and modifier keys) from GLFW's char callback.
package net.minecraft;

public record class_11905(int codepoint, int modifiers) {
	/** The typed character as a String. */
	public String method_74226() {
		return Character.toString(this.codepoint);
	}

	/** Whether the character may be typed into a text field (printable, not a control character). */
	public boolean method_74227() {
		return this.codepoint >= 32 && this.codepoint != 127 && Character.isValidCodePoint(this.codepoint)
				&& !Character.isISOControl(this.codepoint);
	}
}
