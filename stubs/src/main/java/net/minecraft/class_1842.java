// Stand-in for Minecraft's Potion (class_1842): a kind of potion, with its name and colour.
package net.minecraft;

public class class_1842 {
	private final String name;
	/**
	 * The game derives a potion's colour from its effects; here it is fixed.
	 */
	private final int color;

	/** name: the base name, e.g. "healing"; color: ARGB. */
	public class_1842(String name, int color) {
		this.name = name;
		this.color = color;
	}

	/** The base name, e.g. "water", "healing". */
	public String getBaseName() {
		return name;
	}

	/** ARGB colour of this potion's liquid. */
	public int getColor() {
		return color;
	}

	@Override
	public String toString() {
		return "Potion{" + name + "}";
	}
}
