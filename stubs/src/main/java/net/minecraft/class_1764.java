// Stand-in for Minecraft's CrossbowItem (class_1764): a crossbow (a plain item here).
package net.minecraft;

public class class_1764 extends class_1792 {
	public class_1764() {
	}
}
