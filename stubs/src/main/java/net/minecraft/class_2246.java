// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod compares with and the flat world is made of.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Blocks of other items (chest, tnt, ...) are made beside those items in class_1802; Registries (class_7923) registers these. */
public final class class_2246 {
	private static final List<class_2248> ALL = new ArrayList<>();

	/** AIR */
	public static final class_2248 field_10124 = block("air", "Air");
	/** STONE */
	public static final class_2248 field_10340 = block("stone", "Stone");
	/** GRASS_BLOCK */
	public static final class_2248 field_10219 = block("grass_block", "Grass Block");
	/** DIRT */
	public static final class_2248 field_10566 = block("dirt", "Dirt");
	/** BEDROCK */
	public static final class_2248 field_9987 = block("bedrock", "Bedrock");
	/** SAND */
	public static final class_2248 field_10102 = block("sand", "Sand");
	/** RED_SAND */
	public static final class_2248 field_10534 = block("red_sand", "Red Sand");
	/** GRAVEL */
	public static final class_2248 field_10255 = block("gravel", "Gravel");
	/** OAK_LEAVES */
	public static final class_2248 field_10503 = block("oak_leaves", "Oak Leaves");
	/** SPRUCE_LEAVES */
	public static final class_2248 field_9988 = block("spruce_leaves", "Spruce Leaves");
	/** BIRCH_LEAVES */
	public static final class_2248 field_10539 = block("birch_leaves", "Birch Leaves");
	/** JUNGLE_LEAVES */
	public static final class_2248 field_10335 = block("jungle_leaves", "Jungle Leaves");
	/** ACACIA_LEAVES */
	public static final class_2248 field_10098 = block("acacia_leaves", "Acacia Leaves");
	/** DARK_OAK_LEAVES */
	public static final class_2248 field_10035 = block("dark_oak_leaves", "Dark Oak Leaves");
	/** CHERRY_LEAVES */
	public static final class_2248 field_42731 = block("cherry_leaves", "Cherry Leaves");
	/** PALE_OAK_LEAVES (grey leaf particles in LeafParticle) */
	public static final class_2248 field_54714 = block("pale_oak_leaves", "Pale Oak Leaves");
	/** LEAF_LITTER (brown leaf particles in LeafParticle) */
	public static final class_2248 field_55742 = block("leaf_litter", "Leaf Litter");
	/** TORCH */
	public static final class_2248 field_10336 = block("torch", "Torch");
	/** WALL_TORCH */
	public static final class_2248 field_10099 = block("wall_torch", "Wall Torch");
	/** SOUL_TORCH */
	public static final class_2248 field_22092 = block("soul_torch", "Soul Torch");
	/** SOUL_WALL_TORCH */
	public static final class_2248 field_22093 = block("soul_wall_torch", "Soul Wall Torch");
	/** SHULKER_BOX */
	public static final class_2480 field_10603 = block("shulker_box", "Shulker Box", new class_2480(null));

	private class_2246() {
	}

	private static class_2248 block(String path, String englishName) {
		return block(path, englishName, new class_2248());
	}

	private static <B extends class_2248> B block(String path, String englishName, B block) {
		block.named(class_2960.method_60656(path), englishName);
		ALL.add(block);
		return block;
	}

	/** Every block above, in order (registered by class_7923). */
	static List<class_2248> all() {
		return ALL;
	}
}
