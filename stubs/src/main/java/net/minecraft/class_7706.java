// Stand-in for Minecraft's ItemGroups (class_7706): the keys of the creative inventory tabs the mod looks at.
package net.minecraft;

public final class class_7706 {
	/** REDSTONE */
	public static final class_5321<class_1761> field_40198 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("redstone_blocks"));

	private class_7706() {
	}
}
