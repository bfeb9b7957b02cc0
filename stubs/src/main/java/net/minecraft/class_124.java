// Stand-in for Minecraft's Formatting (class_124): the chat colours the mod uses, with their RGB values.
package net.minecraft;

public enum class_124 {
	/** YELLOW */
	field_1054("YELLOW", 'e', 0xFFFF55),
	/** GREEN */
	field_1060("GREEN", 'a', 0x55FF55),
	/** RED */
	field_1061("RED", 'c', 0xFF5555),
	/** GOLD */
	field_1065("GOLD", '6', 0xFFAA00),
	/** WHITE */
	field_1068("WHITE", 'f', 0xFFFFFF),
	/** GRAY */
	field_1080("GRAY", '7', 0xAAAAAA),
	/** DARK_GRAY */
	field_1063("DARK_GRAY", '8', 0x555555);

	private final String readableName;
	private final char code;
	private final Integer colorValue;

	class_124(String readableName, char code, Integer colorValue) {
		this.readableName = readableName;
		this.code = code;
		this.colorValue = colorValue;
	}

	/** getColorValue: 0xRRGGBB, or null for non-colours. */
	public Integer method_532() {
		return colorValue;
	}

	/** isColor */
	public boolean method_543() {
		return colorValue != null;
	}

	/** getName: lower-case name, e.g. "green". */
	public String method_537() {
		return readableName.toLowerCase(java.util.Locale.ROOT);
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
