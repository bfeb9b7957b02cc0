// Stand-in for Minecraft's Screen (class_437): a screen's children (widgets), drawn every frame and handed the mouse and keyboard input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4069, class_4068 {
	/** title */
	protected final class_2561 field_22785;
	/** client */
	protected class_310 field_22787;
	/** textRenderer */
	protected class_327 field_22793;
	/** width (scaled) */
	public int field_22789;
	/** height (scaled) */
	public int field_22790;
	private final List<class_364> children = new ArrayList<>();
	private final List<class_4068> drawables = new ArrayList<>();
	private class_364 focused;
	private boolean dragging;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	/** init(client, width, height): takes the client and the scaled size, clears the children, then init(). */
	public void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		this.method_37067();
		this.method_25395(null);
		this.method_25426();
	}

	/** init: the screen makes its widgets here. */
	protected void method_25426() {
	}

	/** addDrawableChild: drawn every frame and given input. */
	protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
		this.drawables.add(child);
		this.children.add(child);
		return child;
	}

	/** clearChildren */
	protected void method_37067() {
		this.children.clear();
		this.drawables.clear();
	}

	/** children */
	@Override
	public List<? extends class_364> method_25396() {
		return this.children;
	}

	@Override
	public boolean method_25397() {
		return this.dragging;
	}

	@Override
	public void method_25398(boolean dragging) {
		this.dragging = dragging;
	}

	@Override
	public class_364 method_25399() {
		return this.focused;
	}

	@Override
	public void method_25395(class_364 focused) {
		if (this.focused == focused) {
			return;
		}
		if (this.focused != null) {
			this.focused.method_25365(false);
		}
		if (focused != null) {
			focused.method_25365(true);
		}
		this.focused = focused;
	}

	/** render: draws every drawable child, in the order added. */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		for (class_4068 drawable : List.copyOf(this.drawables)) {
			drawable.method_25394(context, mouseX, mouseY, deltaTicks);
		}
	}

	/** shouldCloseOnEsc */
	public boolean method_25422() {
		return true;
	}

	/** keyPressed: Escape closes the screen; other keys go to the focused child. */
	@Override
	public boolean method_25404(class_11908 input) {
		if (input.method_74228() == 256 && this.method_25422()) {
			this.method_25419();
			return true;
		}
		return class_4069.super.method_25404(input);
	}

	/** close */
	public void method_25419() {
		this.field_22787.method_1507(null);
	}

	/** removed: the screen is being replaced or closed. */
	public void method_25432() {
	}
}
