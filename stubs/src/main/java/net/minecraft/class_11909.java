// Stand-in for Minecraft's Click (class_11909): a mouse click at a place in GUI coordinates, with its button.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, class_11910 comp_4800) {
	/** The mouse button (0 left, 1 right, 2 middle). */
	public int method_74245() {
		return this.comp_4800.button();
	}
}
