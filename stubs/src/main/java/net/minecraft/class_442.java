// Stand-in for Minecraft's TitleScreen (class_442): the main menu; its buttons and the splash text it draws every frame.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_442 extends class_437 {
	/** The splash the stand-in's title screen shows. */
	public static final String DEFAULT_SPLASH = "Also try the real game!";
	private static final String VERSION = "Minecraft 1.21.9 (stand-in)";
	private final class_8519 splashText;

	public class_442() {
		this(DEFAULT_SPLASH);
	}

	public class_442(String splash) {
		super(class_2561.method_43470("Title Screen"));
		this.splashText = new class_8519(splash);
	}

	/** init: Singleplayer, Multiplayer, Minecraft Realms, the language and accessibility buttons, Options and Quit Game. */
	@Override
	protected void method_25426() {
		int y = this.field_22790 / 4 + 48;
		int left = this.field_22789 / 2 - 100;
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Singleplayer"),
				button -> this.field_22787.joinWorld("New World")).method_46434(left, y, 200, 20).method_46431());
		class_4185 multiplayer = class_4185.method_46430(class_2561.method_43470("Multiplayer"), button -> {
		}).method_46434(left, y + 24, 200, 20).method_46431();
		multiplayer.field_22763 = false;
		this.method_37063(multiplayer);
		class_4185 realms = class_4185.method_46430(class_2561.method_43470("Minecraft Realms"), button -> {
		}).method_46434(left, y + 48, 200, 20).method_46431();
		realms.field_22763 = false;
		this.method_37063(realms);
		int bottomRow = y + 84;
		this.method_37063(class_4185.method_46430(class_2561.method_43470("L"), button -> {
		}).method_46434(this.field_22789 / 2 - 124, bottomRow, 20, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Options..."), button -> {
		}).method_46434(left, bottomRow, 98, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Quit Game"),
				button -> GLFW.glfwSetWindowShouldClose(this.field_22787.method_22683().method_4490(), true))
				.method_46434(this.field_22789 / 2 + 2, bottomRow, 98, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43470("A"), button -> {
		}).method_46434(this.field_22789 / 2 + 104, bottomRow, 20, 20).method_46431());
	}

	/** render: the logo, the buttons, the version line, then the splash text. */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		context.method_25290(class_10799.field_56883, class_2960.method_60655("minecraft", "textures/gui/title/minecraft.png"),
				this.field_22789 / 2 - 128, 30, 0.0F, 0.0F, 256, 44, 256, 64);
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		context.method_25303(this.field_22793, VERSION, 2, this.field_22790 - 10, 0xFFFFFFFF);
		if (this.splashText != null) {
			this.splashText.method_51453(context, this.field_22789, this.field_22793, 1.0F);
		}
	}

	/** The title screen stays open on Escape. */
	@Override
	public boolean method_25422() {
		return false;
	}
}
