// Stand-in for Minecraft's FishingRodItem (class_1787): a fishing rod (a plain item here).
package net.minecraft;

public class class_1787 extends class_1792 {
	public class_1787() {
	}
}
