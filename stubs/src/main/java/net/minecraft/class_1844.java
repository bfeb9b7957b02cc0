// Stand-in for Minecraft's PotionContentsComponent (class_1844): which potion an item holds, and its colour.
package net.minecraft;

import java.util.Optional;

public record class_1844(Optional<class_6880<class_1842>> comp_2378, Optional<Integer> customColor) {
	/** No potion (what a potion item's plain stack carries). */
	public static final class_1844 DEFAULT = new class_1844(Optional.empty(), Optional.empty());

	/** Contents of one potion. */
	public class_1844(class_6880<class_1842> potion) {
		this(Optional.of(potion), Optional.empty());
	}

	/** getColor: the custom colour, else the potion's colour, else the water colour (ARGB). */
	public int method_8064() {
		if (customColor.isPresent()) return customColor.get();
		return comp_2378.map(entry -> entry.comp_349().getColor()).orElse(0xFF385DC6);
	}
}
