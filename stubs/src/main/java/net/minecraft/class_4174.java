// Stand-in for Minecraft's FoodComponent (class_4174): what eating an item gives.
package net.minecraft;

public record class_4174(int nutrition, float saturation, boolean canAlwaysEat) {
}
