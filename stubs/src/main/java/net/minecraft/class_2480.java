// Stand-in for Minecraft's ShulkerBoxBlock (class_2480): a shulker box block with its dye colour (null: undyed).
package net.minecraft;

public class class_2480 extends class_2248 {
	private final String color;

	/** color: a dye colour name like "red", or null for the plain box. */
	public class_2480(String color) {
		this.color = color;
	}
}
