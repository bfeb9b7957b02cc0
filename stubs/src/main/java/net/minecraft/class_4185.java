// Stand-in for Minecraft's ButtonWidget (class_4185): a labelled button that runs its action when clicked (or Enter/Space while focused).
package net.minecraft;

public class class_4185 extends class_339 {
	/** Default size of a built button. */
	public static final int DEFAULT_WIDTH = 150;
	public static final int DEFAULT_HEIGHT = 20;

	protected final class_4241 onPress;

	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	/** builder */
	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(message, onPress);
	}

	/** onPress: runs the action. */
	public void method_25306() {
		this.onPress.onPress(this);
	}

	/** onClick */
	@Override
	public void method_25348(class_11909 click, boolean doubled) {
		this.method_25306();
	}

	/** keyPressed: Enter, keypad Enter or Space press the focused button. */
	@Override
	public boolean method_25404(class_11908 input) {
		if (!this.field_22763 || !this.field_22764) {
			return false;
		}
		int key = input.method_74228();
		if (key == 257 || key == 335 || key == 32) {
			class_1144 soundManager = class_310.method_1551() == null ? null : class_310.method_1551().method_1483();
			if (soundManager != null) {
				this.method_25354(soundManager);
			}
			this.method_25306();
			return true;
		}
		return false;
	}

	/** renderWidget: its background, then its message centred. */
	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		int background = !this.field_22763 ? 0xFF2A2A2A : (this.method_49606() || this.method_25370() ? 0xFF8080A0 : 0xFF6F6F6F);
		context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758,
				this.method_46427() + this.field_22759, background);
		class_327 textRenderer = class_310.method_1551() != null ? class_310.method_1551().field_1772 : new class_327();
		int color = this.field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0;
		context.method_27534(textRenderer, this.method_25369(), this.method_46426() + this.field_22758 / 2,
				this.method_46427() + (this.field_22759 - 8) / 2, color);
	}

	@Override
	protected void method_47399(class_6382 builder) {
		this.method_37021(builder);
	}

	/** Stand-in for ButtonWidget$PressAction (class_4241): what a button does when pressed. */
	@FunctionalInterface
	public interface class_4241 {
		void onPress(class_4185 button);
	}

	/** Stand-in for ButtonWidget$Builder (class_7840): message, action and place of a button to build. */
	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		private int width = DEFAULT_WIDTH;
		private int height = DEFAULT_HEIGHT;

		public class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/** position */
		public class_7840 method_46433(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		/** size */
		public class_7840 method_46437(int width, int height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/** dimensions */
		public class_7840 method_46434(int x, int y, int width, int height) {
			return this.method_46433(x, y).method_46437(width, height);
		}

		/** build */
		public class_4185 method_46431() {
			return new class_4185(this.x, this.y, this.width, this.height, this.message, this.onPress);
		}
	}
}
