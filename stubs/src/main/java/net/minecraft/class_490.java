// Stand-in for Minecraft's InventoryScreen (class_490): the player's own inventory screen (E), over the player's screen handler.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
	private static final class_2960 BACKGROUND = class_2960.method_60655("minecraft", "textures/gui/container/inventory.png");

	public class_490(class_1657 player) {
		super(player.field_7498, player.method_31548(), class_2561.method_43470("Crafting"));
	}

	/** init */
	@Override
	protected void method_25426() {
		super.method_25426();
	}

	/** render */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
	}

	/** drawBackground: the inventory texture. */
	@Override
	protected void method_2389(class_332 context, float deltaTicks, int mouseX, int mouseY) {
		context.method_25290(class_10799.field_56883, BACKGROUND, this.field_2776, this.field_2800, 0.0F, 0.0F,
				this.field_2792, this.field_2779, 256, 256);
	}
}
