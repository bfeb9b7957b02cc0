// Stand-in for Minecraft's Direction (class_2350): the six directions with their unit offsets and opposites.
package net.minecraft;

public enum class_2350 {
	field_11033("down", 0, -1, 0),
	field_11036("up", 0, 1, 0),
	field_11043("north", 0, 0, -1),
	field_11035("south", 0, 0, 1),
	field_11039("west", -1, 0, 0),
	field_11034("east", 1, 0, 0);

	private final String name;
	private final int offsetX;
	private final int offsetY;
	private final int offsetZ;

	class_2350(String name, int offsetX, int offsetY, int offsetZ) {
		this.name = name;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}

	/** getOpposite */
	public class_2350 method_10153() {
		switch (this) {
			case field_11033: return field_11036;
			case field_11036: return field_11033;
			case field_11043: return field_11035;
			case field_11035: return field_11043;
			case field_11039: return field_11034;
			default: return field_11039;
		}
	}

	/** getOffsetX */
	public int method_10148() {
		return offsetX;
	}

	/** getOffsetY */
	public int method_10164() {
		return offsetY;
	}

	/** getOffsetZ */
	public int method_10165() {
		return offsetZ;
	}

	/** getName, e.g. "north" */
	public String method_10151() {
		return name;
	}

	/** fromRotation: the horizontal direction a yaw (degrees, 0 = south, 90 = west) looks towards. */
	public static class_2350 method_10150(double yaw) {
		int index = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
		switch (index) {
			case 0: return field_11035;
			case 1: return field_11039;
			case 2: return field_11043;
			default: return field_11034;
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
