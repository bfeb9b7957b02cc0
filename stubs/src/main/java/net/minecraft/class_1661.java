// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (0-8 the hotbar), 4 armour slots, the off hand.
package net.minecraft;

public class class_1661 implements class_1263 {
	public static final int MAIN_SIZE = 36;
	public static final int HOTBAR_SIZE = 9;
	/** Inventory index of the off-hand slot (36-39 are feet, legs, chest, head). */
	public static final int OFF_HAND_SLOT = 40;

	/** player */
	public final class_1657 field_7546;
	/** main: slots 0-35, 0-8 being the hotbar. */
	public class_2371<class_1799> field_7547;
	/** selectedSlot: the selected hotbar slot, 0-8. */
	public int field_7545;
	private final class_1799[] equipment = new class_1799[5]; // feet, legs, chest, head, off hand

	public class_1661(class_1657 player) {
		this.field_7546 = player;
		this.field_7547 = class_2371.method_10213(MAIN_SIZE, class_1799.field_8037);
		java.util.Arrays.fill(equipment, class_1799.field_8037);
	}

	@Override
	public int method_5439() {
		return MAIN_SIZE + equipment.length;
	}

	@Override
	public class_1799 method_5438(int slot) {
		if (slot >= 0 && slot < MAIN_SIZE) return field_7547.get(slot);
		if (slot >= MAIN_SIZE && slot < method_5439()) return equipment[slot - MAIN_SIZE];
		return class_1799.field_8037;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		if (slot >= 0 && slot < MAIN_SIZE) {
			field_7547.set(slot, stack);
		} else if (slot >= MAIN_SIZE && slot < method_5439()) {
			equipment[slot - MAIN_SIZE] = stack;
		}
	}

	/** getSelectedSlot */
	public int method_67532() {
		return field_7545;
	}

	/** setSelectedSlot */
	public void method_61496(int slot) {
		if (slot >= 0 && slot < HOTBAR_SIZE) field_7545 = slot;
	}

	/** getMainHandStack: the stack in the selected hotbar slot. */
	public class_1799 method_7391() {
		return field_7547.get(field_7545);
	}
}
