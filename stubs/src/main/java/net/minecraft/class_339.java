// Stand-in for Minecraft's ClickableWidget (class_339): a widget with a place, size and message that can be hovered, focused and clicked.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_6379 {
	/** width */
	protected int field_22758;
	/** height */
	protected int field_22759;
	/** active: takes clicks */
	public boolean field_22763 = true;
	/** visible */
	public boolean field_22764 = true;
	/** hovered: the mouse was over it at the last frame */
	protected boolean field_22762;
	private int x;
	private int y;
	private class_2561 message;
	private boolean focused;

	public class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.field_22758 = width;
		this.field_22759 = height;
		this.message = message;
	}

	/** render: remembers whether the mouse is over it, then draws it (when visible). */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		if (!this.field_22764) {
			return;
		}
		this.field_22762 = mouseX >= this.x && mouseY >= this.y
				&& mouseX < this.x + this.field_22758 && mouseY < this.y + this.field_22759;
		this.method_48579(context, mouseX, mouseY, deltaTicks);
	}

	/** renderWidget */
	protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks);

	/** appendClickableNarrations */
	protected abstract void method_47399(class_6382 builder);

	/** appendDefaultNarrations (the stand-in narrates nothing). */
	protected void method_37021(class_6382 builder) {
	}

	/** mouseClicked: inside, active, visible and with the left button: the click sound, then onClick. */
	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		if (!this.field_22763 || !this.field_22764) {
			return false;
		}
		if (this.method_25351(click.comp_4800()) && this.method_25405(click.comp_4798(), click.comp_4799())) {
			class_1144 soundManager = class_310.method_1551() == null ? null : class_310.method_1551().method_1483();
			if (soundManager != null) {
				this.method_25354(soundManager);
			}
			this.method_25348(click, doubled);
			return true;
		}
		return false;
	}

	/** onClick */
	public void method_25348(class_11909 click, boolean doubled) {
	}

	/** mouseReleased */
	@Override
	public boolean method_25406(class_11909 click) {
		return this.method_25351(click.comp_4800());
	}

	/** mouseDragged */
	@Override
	public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
		return this.method_25351(click.comp_4800());
	}

	/** isValidClickButton: the left button. */
	protected boolean method_25351(class_11910 input) {
		return input.button() == 0;
	}

	/** playDownSound: the button click sound. */
	public void method_25354(class_1144 soundManager) {
		soundManager.method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
	}

	/** isMouseOver: active, visible and inside. */
	@Override
	public boolean method_25405(double mouseX, double mouseY) {
		return this.field_22763 && this.field_22764 && mouseX >= this.x && mouseY >= this.y
				&& mouseX < this.x + this.field_22758 && mouseY < this.y + this.field_22759;
	}

	/** isHovered */
	public boolean method_49606() {
		return this.field_22762;
	}

	@Override
	public void method_25365(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean method_25370() {
		return this.focused;
	}

	/** getX */
	public int method_46426() {
		return this.x;
	}

	/** getY */
	public int method_46427() {
		return this.y;
	}

	/** setX */
	public void method_46421(int x) {
		this.x = x;
	}

	/** setY */
	public void method_46419(int y) {
		this.y = y;
	}

	/** getWidth */
	public int method_25368() {
		return this.field_22758;
	}

	/** getHeight */
	public int method_25364() {
		return this.field_22759;
	}

	/** getMessage */
	public class_2561 method_25369() {
		return this.message;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{" + (message == null ? "" : message.method_10851()) + " at " + x + "," + y
				+ " " + field_22758 + "x" + field_22759 + (field_22763 ? "" : ", inactive") + "}";
	}
}
