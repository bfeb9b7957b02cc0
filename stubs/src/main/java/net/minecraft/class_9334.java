// Stand-in for Minecraft's DataComponentTypes (class_9334): the component types the mod reads.
package net.minecraft;

public final class class_9334 {
	/** CONTAINER: a shulker box's contents. */
	public static final class_9331<class_9288> field_49622 = new class_9331<>("minecraft:container");
	/** POTION_CONTENTS */
	public static final class_9331<class_1844> field_49651 = new class_9331<>("minecraft:potion_contents");
	/** FOOD */
	public static final class_9331<class_4174> field_50075 = new class_9331<>("minecraft:food");

	private class_9334() {
	}
}
