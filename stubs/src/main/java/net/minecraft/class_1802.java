// Stand-in for Minecraft's Items (class_1802): the items the mod names plus a few plain ones for scenes, registered in Registries.ITEM.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Registered in this order (raw id = position). Names marked "inferred" are not in the name list: read from the mod's code. */
public final class class_1802 {
	/** The items of the Redstone Blocks tab (class_7706.field_40198), in the order they are made. */
	static final List<class_1792> REDSTONE_GROUP = new ArrayList<>();

	/** AIR */
	public static final class_1792 field_8162 = air();

	// ---- plain blocks ----
	/** STONE */
	public static final class_1792 field_20391 = blockItem(class_2246.field_10340);
	/** GRASS_BLOCK */
	public static final class_1792 field_8270 = blockItem(class_2246.field_10219);
	/** DIRT */
	public static final class_1792 field_8831 = blockItem(class_2246.field_10566);
	/** BEDROCK */
	public static final class_1792 field_8542 = blockItem(class_2246.field_9987);
	/** SAND */
	public static final class_1792 field_8858 = blockItem(class_2246.field_10102);
	/** RED_SAND */
	public static final class_1792 field_8200 = blockItem(class_2246.field_10534);
	/** GRAVEL */
	public static final class_1792 field_8110 = blockItem(class_2246.field_10255);

	// ---- leaves ----
	/** OAK_LEAVES */
	public static final class_1792 field_17503 = blockItem(class_2246.field_10503).tag(class_3489.field_15558);
	/** SPRUCE_LEAVES */
	public static final class_1792 field_17504 = blockItem(class_2246.field_9988).tag(class_3489.field_15558);
	/** BIRCH_LEAVES */
	public static final class_1792 field_17505 = blockItem(class_2246.field_10539).tag(class_3489.field_15558);
	/** JUNGLE_LEAVES */
	public static final class_1792 field_17506 = blockItem(class_2246.field_10335).tag(class_3489.field_15558);
	/** ACACIA_LEAVES */
	public static final class_1792 field_17507 = blockItem(class_2246.field_10098).tag(class_3489.field_15558);
	/** DARK_OAK_LEAVES */
	public static final class_1792 field_17508 = blockItem(class_2246.field_10035).tag(class_3489.field_15558);
	/** LEAF_LITTER (inferred: checked beside the leaves tag; its block is Blocks.field_55742) */
	public static final class_1792 field_55711 = blockItem(class_2246.field_55742);

	// ---- light, fire and soul ----
	/** TORCH (its block is the torch; the wall torch gives it too) */
	public static final class_1792 field_8810 = wallBlockItem(class_2246.field_10336, class_2246.field_10099);
	/** SOUL_TORCH */
	public static final class_1792 field_22001 = wallBlockItem(class_2246.field_22092, class_2246.field_22093);
	/** SOUL_SAND */
	public static final class_1792 field_8067 = blockItem("soul_sand", "Soul Sand");
	/** SOUL_SOIL */
	public static final class_1792 field_21999 = blockItem("soul_soil", "Soul Soil");
	/** CAMPFIRE */
	public static final class_1792 field_17346 = blockItem("campfire", "Campfire");
	/** SOUL_CAMPFIRE */
	public static final class_1792 field_23842 = blockItem("soul_campfire", "Soul Campfire");
	/** BLAZE_ROD (inferred: smoke particles beside the campfires) */
	public static final class_1792 field_8894 = item("blaze_rod", "Blaze Rod", new class_1792());
	/** BLAZE_POWDER (inferred: smoke particles beside the campfires) */
	public static final class_1792 field_8183 = item("blaze_powder", "Blaze Powder", new class_1792());

	// ---- the End ----
	/** ENDER_PEARL (inferred: sorts alone after blocks, End particles) */
	public static final class_1792 field_8634 = item("ender_pearl", "Ender Pearl", new class_1792());
	/** ENDER_EYE (inferred: End particles) */
	public static final class_1792 field_8449 = item("ender_eye", "Eye of Ender", new class_1792());
	/** CHORUS_FRUIT (inferred: End particles) */
	public static final class_1792 field_8233 = item("chorus_fruit", "Chorus Fruit", new class_1792().component(class_9334.field_50075, new class_4174(4, 2.4f, true)));
	/** END_ROD (inferred: End particles) */
	public static final class_1792 field_8613 = blockItem("end_rod", "End Rod");
	/** ENDER_CHEST */
	public static final class_1792 field_8466 = blockItem("ender_chest", "Ender Chest");
	/** DRAGON_EGG */
	public static final class_1792 field_8840 = blockItem("dragon_egg", "Dragon Egg");
	/** DRAGON_HEAD */
	public static final class_1792 field_8712 = blockItem("dragon_head", "Dragon Head");
	/** ENCHANTED_BOOK (inferred: glyph particles like enchanted stacks) */
	public static final class_1792 field_8598 = item("enchanted_book", "Enchanted Book", new class_1792());

	// ---- the Redstone Blocks tab ----
	/** REDSTONE */
	public static final class_1792 field_8725 = redstone(item("redstone", "Redstone Dust", new class_1747(newBlock("redstone_wire", "Redstone Wire")).itemKey()));
	/** HOPPER */
	public static final class_1792 field_8239 = redstone(blockItem("hopper", "Hopper"));
	/** WHITE_WOOL */
	public static final class_1792 field_19044 = redstone(blockItem("white_wool", "White Wool"));
	/** AMETHYST_BLOCK */
	public static final class_1792 field_27064 = redstone(blockItem("amethyst_block", "Block of Amethyst"));
	/** STRING (inferred: a Redstone tab item kept out of the redstone particles; the item of the tripwire block) */
	public static final class_1792 field_8276 = redstone(item("string", "String", new class_1747(newBlock("tripwire", "Tripwire")).itemKey()));
	/** LIGHTNING_ROD */
	public static final class_1792 field_27051 = redstone(blockItem("lightning_rod", "Lightning Rod"));
	/** SLIME_BLOCK */
	public static final class_1792 field_8828 = redstone(blockItem("slime_block", "Slime Block"));
	/** HONEY_BLOCK */
	public static final class_1792 field_21086 = redstone(blockItem("honey_block", "Honey Block"));
	/** CHEST */
	public static final class_1792 field_8106 = redstone(blockItem("chest", "Chest"));
	/** BARREL */
	public static final class_1792 field_16307 = redstone(blockItem("barrel", "Barrel"));
	/** FURNACE */
	public static final class_1792 field_8732 = redstone(blockItem("furnace", "Furnace"));
	/** DECORATED_POT */
	public static final class_1792 field_42699 = redstone(blockItem("decorated_pot", "Decorated Pot"));
	/** COMPOSTER */
	public static final class_1792 field_17530 = redstone(blockItem("composter", "Composter"));
	/** CAULDRON */
	public static final class_1792 field_8638 = redstone(blockItem("cauldron", "Cauldron"));
	/** TNT_MINECART (inferred: TNT particles beside TNT) */
	public static final class_1792 field_8069 = redstone(item("tnt_minecart", "Minecart with TNT", new class_1792()));
	/** TNT */
	public static final class_1792 field_8626 = redstone(blockItem("tnt", "TNT"));
	/** BELL */
	public static final class_1792 field_16315 = redstone(blockItem("bell", "Bell"));
	/** BIG_DRIPLEAF */
	public static final class_1792 field_28657 = redstone(blockItem("big_dripleaf", "Big Dripleaf"));
	/** ARMOR_STAND (inferred: a Redstone tab item kept out of the redstone particles) */
	public static final class_1792 field_8694 = redstone(item("armor_stand", "Armor Stand", new class_1792()));

	// ---- buckets, liquids, slime ----
	/** BUCKET (inferred: sorts after the filled buckets) */
	public static final class_1792 field_8550 = item("bucket", "Bucket", new class_1792());
	/** WATER_BUCKET (inferred: water drips) */
	public static final class_1792 field_8705 = item("water_bucket", "Water Bucket", new class_1792());
	/** LAVA_BUCKET (inferred: lava drips) */
	public static final class_1792 field_8187 = item("lava_bucket", "Lava Bucket", new class_1792());
	/** MILK_BUCKET (inferred: milk drips) */
	public static final class_1792 field_8103 = item("milk_bucket", "Milk Bucket", new class_1792());
	/** SLIME_BALL (inferred: slime drips beside the slime block) */
	public static final class_1792 field_8777 = item("slime_ball", "Slimeball", new class_1792());

	// ---- navigation (inferred: the "later named items" of the hotbar sort) ----
	/** COMPASS */
	public static final class_1792 field_8251 = item("compass", "Compass", new class_1792());
	/** CLOCK */
	public static final class_1792 field_8557 = item("clock", "Clock", new class_1792());
	/** MAP */
	public static final class_1792 field_8895 = item("map", "Empty Map", new class_1792());

	// ---- tools and weapons ----
	/** DIAMOND */
	public static final class_1792 field_8477 = item("diamond", "Diamond", new class_1792());
	/** STICK (the game's own recipes use it: data packs copied from the game name it) */
	public static final class_1792 field_8600 = item("stick", "Stick", new class_1792());
	/** DIAMOND_SWORD */
	public static final class_1792 field_8802 = item("diamond_sword", "Diamond Sword", new class_1792().maxDamage(1561).tag(class_3489.field_42611));
	/** IRON_SWORD */
	public static final class_1792 field_8371 = item("iron_sword", "Iron Sword", new class_1792().maxDamage(250).tag(class_3489.field_42611));
	/** WOODEN_PICKAXE */
	public static final class_1792 field_8647 = item("wooden_pickaxe", "Wooden Pickaxe", new class_1792().maxDamage(59).tag(class_3489.field_42614));
	/** IRON_PICKAXE */
	public static final class_1792 field_8403 = item("iron_pickaxe", "Iron Pickaxe", new class_1792().maxDamage(250).tag(class_3489.field_42614));
	/** DIAMOND_PICKAXE */
	public static final class_1792 field_8377 = item("diamond_pickaxe", "Diamond Pickaxe", new class_1792().maxDamage(1561).tag(class_3489.field_42614));
	/** DIAMOND_AXE */
	public static final class_1792 field_8556 = item("diamond_axe", "Diamond Axe", new class_1792().maxDamage(1561).tag(class_3489.field_42612));
	/** DIAMOND_SHOVEL */
	public static final class_1792 field_8250 = item("diamond_shovel", "Diamond Shovel", new class_1792().maxDamage(1561).tag(class_3489.field_42615));
	/** DIAMOND_HOE */
	public static final class_1792 field_8527 = item("diamond_hoe", "Diamond Hoe", new class_1792().maxDamage(1561).tag(class_3489.field_42613));
	/** BOW */
	public static final class_1792 field_8102 = item("bow", "Bow", new class_1753().maxDamage(384));
	/** CROSSBOW */
	public static final class_1792 field_8399 = item("crossbow", "Crossbow", new class_1764().maxDamage(465));
	/** TRIDENT (inferred: sorts between the crossbow and the fishing rod) */
	public static final class_1792 field_8547 = item("trident", "Trident", new class_1792().maxDamage(250));
	/** FISHING_ROD */
	public static final class_1792 field_8378 = item("fishing_rod", "Fishing Rod", new class_1787().maxDamage(64));

	// ---- food and potions ----
	/** BREAD */
	public static final class_1792 field_8229 = item("bread", "Bread", new class_1792().component(class_9334.field_50075, new class_4174(5, 6.0f, false)));
	/** POTION */
	public static final class_1792 field_8574 = item("potion", "Potion", new class_1812());
	/** SPLASH_POTION */
	public static final class_1792 field_8436 = item("splash_potion", "Splash Potion", new class_1828());
	/** LINGERING_POTION */
	public static final class_1792 field_8150 = item("lingering_potion", "Lingering Potion", new class_1803());
	/** TIPPED_ARROW */
	public static final class_1792 field_8087 = item("tipped_arrow", "Tipped Arrow", new class_1833());

	// ---- shulker boxes (hold a container component) ----
	/** SHULKER_BOX */
	public static final class_1792 field_8545 = shulkerBox(class_2246.field_10603);
	/** WHITE_SHULKER_BOX */
	public static final class_1792 field_8215 = shulkerBox(shulkerBlock("white"));
	/** RED_SHULKER_BOX */
	public static final class_1792 field_8268 = shulkerBox(shulkerBlock("red"));

	private class_1802() {
	}

	/** Loads the class (and so registers every item); called by class_7923 at start. */
	static void bootstrap() {
	}

	private static <I extends class_1792> I item(String path, String englishName, I item) {
		item.englishName(englishName);
		return class_7923.field_41178.register(class_2960.method_60656(path), item);
	}

	private static class_1792 air() {
		class_1792 air = item("air", "Air", new class_1792());
		class_2246.field_10124.item = air;
		return air;
	}

	/** The item of a block of class_2246, named like the block. */
	private static class_1747 blockItem(class_2248 block) {
		return item(block.getId().method_12832(), block.method_9518().method_10851(), new class_1747(block));
	}

	/** A new block (registered in Registries.BLOCK) and its item. */
	private static class_1747 blockItem(String path, String englishName) {
		return blockItem(newBlock(path, englishName));
	}

	private static <B extends class_2248> B newBlock(String path, String englishName, B block) {
		block.named(class_2960.method_60656(path), englishName);
		return class_7923.field_41175.register(block.getId(), block);
	}

	private static class_2248 newBlock(String path, String englishName) {
		return newBlock(path, englishName, new class_2248());
	}

	/** A standing block's item that the wall variant gives too. */
	private static class_1747 wallBlockItem(class_2248 standing, class_2248 wall) {
		class_1747 item = blockItem(standing);
		wall.item = item;
		return item;
	}

	private static class_2480 shulkerBlock(String color) {
		String name = Character.toUpperCase(color.charAt(0)) + color.substring(1) + " Shulker Box";
		return newBlock(color + "_shulker_box", name, new class_2480(color));
	}

	private static class_1747 shulkerBox(class_2480 block) {
		class_1747 item = blockItem(block);
		item.component(class_9334.field_49622, class_9288.DEFAULT);
		return item;
	}

	private static <I extends class_1792> I redstone(I item) {
		REDSTONE_GROUP.add(item);
		return item;
	}
}
