// Stand-in for Minecraft's Formatting (class_124): the chat colours the mod uses, with their RGB values.
package net.minecraft;

public enum class_124 {
	/** YELLOW */
	field_1054('e', 0xFFFF55),
	/** GREEN */
	field_1060('a', 0x55FF55),
	/** RED */
	field_1061('c', 0xFF5555),
	/** GOLD */
	field_1065('6', 0xFFAA00),
	/** WHITE */
	field_1068('f', 0xFFFFFF),
	/** GRAY */
	field_1080('7', 0xAAAAAA);

	private final char code;
	private final Integer colorValue;

	class_124(char code, Integer colorValue) {
		this.code = code;
		this.colorValue = colorValue;
	}

	/** isColor */
	public boolean method_543() {
		return colorValue != null;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
