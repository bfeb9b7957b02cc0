// Stand-in for Minecraft's PlayerScreenHandler (class_1723): the player's inventory screen slots, laid out as the game does.
package net.minecraft;

public class class_1723 extends class_1703 {
	private final class_1277 craftingInput = new class_1277(4);
	private final class_1277 craftingResult = new class_1277(1);

	public class_1723(class_1661 inventory) {
		super(0);
		// 0: crafting result; 1-4: the 2x2 crafting grid
		method_7621(new class_1735(craftingResult, 0, 154, 28));
		for (int row = 0; row < 2; row++) {
			for (int col = 0; col < 2; col++) {
				method_7621(new class_1735(craftingInput, col + row * 2, 98 + col * 18, 18 + row * 18));
			}
		}
		// 5-8: head, chest, legs, feet (inventory indices 39..36)
		for (int i = 0; i < 4; i++) {
			method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
		}
		// 9-35: the main inventory (indices 9-35)
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				method_7621(new class_1735(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
			}
		}
		// 36-44: the hotbar (indices 0-8)
		for (int col = 0; col < 9; col++) {
			method_7621(new class_1735(inventory, col, 8 + col * 18, 142));
		}
		// 45: the off hand (index 40)
		method_7621(new class_1735(inventory, class_1661.OFF_HAND_SLOT, 77, 62));
	}
}
