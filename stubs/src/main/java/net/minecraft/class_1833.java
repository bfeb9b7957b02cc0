// Stand-in for Minecraft's TippedArrowItem (class_1833): an arrow carrying a potion (not a PotionItem).
package net.minecraft;

public class class_1833 extends class_1792 {
	public class_1833() {
		component(class_9334.field_49651, class_1844.DEFAULT);
	}

	@Override
	public class_2561 getName(class_1799 stack) {
		return class_1812.potionName(stack, "Arrow of Splashing", "Arrow of ", "Tipped Arrow");
	}
}
