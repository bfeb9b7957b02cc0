// Stand-in for Minecraft's RegistryKeys (class_7924): the keys of the registries the stand-in has.
package net.minecraft;

public final class class_7924 {
	/** ITEM */
	public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(class_2960.method_60656("item"));
	/** BLOCK */
	public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(class_2960.method_60656("block"));
	/** BIOME */
	public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.method_29180(class_2960.method_60656("worldgen/biome"));
	/** ITEM_GROUP */
	public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.method_29180(class_2960.method_60656("item_group"));
	/** POTION */
	public static final class_5321<class_2378<class_1842>> field_41210 = class_5321.method_29180(class_2960.method_60656("potion"));

	private class_7924() {
	}
}
