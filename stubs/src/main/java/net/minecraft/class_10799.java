// Stand-in for Minecraft's RenderPipelines (class_10799): the pipeline a texture is drawn with (only a name here).
package net.minecraft;

import java.util.function.Function;

public final class class_10799 {
	/** GUI_TEXTURED */
	public static final Function<class_2960, String> field_56883 = texture -> "gui_textured";

	private class_10799() {
	}
}
