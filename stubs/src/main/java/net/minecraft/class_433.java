// Stand-in for Minecraft's GameMenuScreen (class_433): the pause menu (Escape in a world): Back to Game and the exit button.
package net.minecraft;

public class class_433 extends class_437 {
	private final boolean showMenu;
	/** exitButton: "Save and Quit to Title" */
	private class_4185 field_40792;

	public class_433(boolean showMenu) {
		super(class_2561.method_43470(showMenu ? "Game Menu" : "Game Paused"));
		this.showMenu = showMenu;
	}

	/** init: Back to Game and, under it, the exit button (field_40792). */
	@Override
	protected void method_25426() {
		this.field_40792 = null;
		if (!this.showMenu) {
			return;
		}
		int left = this.field_22789 / 2 - 102;
		int top = this.field_22790 / 4 + 8;
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Back to Game"), button -> this.field_22787.method_1507(null))
				.method_46434(left, top, 204, 20).method_46431());
		this.field_40792 = this.method_37063(class_4185.method_46430(class_2561.method_43470("Save and Quit to Title"),
				button -> this.field_22787.method_1507(new class_442()))
				.method_46434(left, top + 96, 204, 20).method_46431());
	}

	/** render: the title, then the buttons. */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		if (this.showMenu) {
			context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 40, 0xFFFFFFFF);
		}
		super.method_25394(context, mouseX, mouseY, deltaTicks);
	}
}
