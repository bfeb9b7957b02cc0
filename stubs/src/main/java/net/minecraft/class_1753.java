// Stand-in for Minecraft's BowItem (class_1753): a bow (a plain item here).
package net.minecraft;

public class class_1753 extends class_1792 {
	public class_1753() {
	}
}
