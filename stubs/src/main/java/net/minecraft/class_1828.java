// Stand-in for Minecraft's SplashPotionItem (class_1828): a thrown potion (a PotionItem, as in the game).
package net.minecraft;

public class class_1828 extends class_1812 {
	public class_1828() {
	}

	@Override
	public class_2561 getName(class_1799 stack) {
		return potionName(stack, "Splash Water Bottle", "Splash Potion of ", "Splash Potion");
	}
}
