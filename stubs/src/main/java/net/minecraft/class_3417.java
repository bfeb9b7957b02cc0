// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the code plays.
package net.minecraft;

public class class_3417 {
	/** UI_BUTTON_CLICK */
	public static final class_6880<class_3414> field_15015 =
			class_6880.method_40223(new class_3414(class_2960.method_60656("ui.button.click")));
}
