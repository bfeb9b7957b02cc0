// Stand-in for Minecraft's TooltipType (class_1836): basic or advanced (F3+H) tooltips; only the basic one is used.
package net.minecraft;

public interface class_1836 {
	/** BASIC */
	class_1836 field_41070 = () -> false;

	/** isAdvanced */
	boolean method_8035();
}
