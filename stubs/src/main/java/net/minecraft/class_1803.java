// Stand-in for Minecraft's LingeringPotionItem (class_1803): a thrown lingering potion (a PotionItem, as in the game).
package net.minecraft;

public class class_1803 extends class_1812 {
	public class_1803() {
	}

	@Override
	public class_2561 getName(class_1799 stack) {
		return potionName(stack, "Lingering Water Bottle", "Lingering Potion of ", "Lingering Potion");
	}
}
