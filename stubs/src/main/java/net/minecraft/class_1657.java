// Stand-in for Minecraft's PlayerEntity (class_1657): a player with an inventory, its screen handlers and messages.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
	private final String name;
	private final class_1661 inventory;
	/** playerScreenHandler: the handler of the player's own inventory screen. */
	public final class_1723 field_7498;
	/** currentScreenHandler: the open container's handler, or the player's own. */
	public class_1703 field_7512;

	protected class_1657(class_638 world, String name) {
		super(world);
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.inventory = new class_1661(this);
		this.field_7498 = new class_1723(inventory);
		this.field_7512 = field_7498;
	}

	/** getInventory */
	public class_1661 method_31548() {
		return inventory;
	}

	/** Stand-in: the player's name (the game's profile name). */
	public String getNameString() {
		return name;
	}

	/** getStackInHand: the selected hotbar stack or the off-hand stack of the inventory. */
	@Override
	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.method_5438(class_1661.OFF_HAND_SLOT);
	}

	/** setStackInHand */
	@Override
	public void method_6122(class_1268 hand, class_1799 stack) {
		inventory.method_5447(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFF_HAND_SLOT, stack);
	}

	/** sendMessage(Text, overlay): shown to this player; a plain player has nowhere to show it. */
	public void method_7353(class_2561 message, boolean overlay) {
	}
}
