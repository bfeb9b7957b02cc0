// Stand-in for Minecraft's Registries (class_7923): the static registries (items, blocks, item groups); Items fill them at start.
package net.minecraft;

import java.util.List;

public final class class_7923 {
	/** BLOCK */
	public static final class_7922<class_2248> field_41175 = new class_7922<>(class_7924.field_41254, class_2960.method_60656("air"), null);
	/** ITEM (tags are kept on the items) */
	public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.field_41197, class_2960.method_60656("air"),
			(item, tag) -> item.isIn(tag));
	/** ITEM_GROUP */
	public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.field_44688);

	static {
		field_44687.register(class_7706.field_40198.method_29177(), new class_1761(() -> class_1802.REDSTONE_GROUP));
		// the game bootstraps blocks and items before anything looks into the registries
		for (class_2248 block : class_2246.all()) {
			field_41175.register(block.getId(), block);
		}
		class_1802.bootstrap();
	}

	private class_7923() {
	}

	/** All static registries, for the dynamic registry manager. */
	static List<class_2378<?>> all() {
		return List.of(field_41175, field_41178, field_44687);
	}
}
