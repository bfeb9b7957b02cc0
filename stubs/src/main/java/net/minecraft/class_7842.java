// Stand-in for Minecraft's TextWidget (class_7842): a label that draws its text centred in its box (takes no clicks).
package net.minecraft;

public class class_7842 extends class_339 {
	private final class_327 textRenderer;

	public class_7842(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
		super(x, y, width, height, message);
		this.textRenderer = textRenderer;
		this.field_22763 = false;
	}

	/** renderWidget: its text, centred. */
	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		class_2561 message = this.method_25369();
		int x = this.method_46426() + (this.field_22758 - this.textRenderer.method_27525(message)) / 2;
		int y = this.method_46427() + (this.field_22759 - this.textRenderer.field_2000) / 2;
		context.method_27535(this.textRenderer, message, x, y, 0xFFFFFFFF);
	}

	@Override
	protected void method_47399(class_6382 builder) {
	}
}
