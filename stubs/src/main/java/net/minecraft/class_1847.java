// Stand-in for Minecraft's Potions (class_1847): registry entries of the potions the mod and tests use.
package net.minecraft;

public final class class_1847 {
	/** WATER (no effects: the default potion colour) */
	public static final class_6880<class_1842> field_8991 = potion("water", 0xFF385DC6);
	/** HEALING */
	public static final class_6880<class_1842> field_8963 = potion("healing", 0xFFF82423);
	/** POISON */
	public static final class_6880<class_1842> field_8982 = potion("poison", 0xFF87A363);

	private class_1847() {
	}

	private static class_6880<class_1842> potion(String name, int color) {
		return class_6880.reference(class_5321.method_29179(class_7924.field_41210, class_2960.method_60656(name)), new class_1842(name, color));
	}
}
