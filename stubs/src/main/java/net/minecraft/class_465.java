// Stand-in for Minecraft's HandledScreen (class_465): a screen over a screen handler's slots; draws them, tracks the hovered slot, moves stacks with the cursor.
package net.minecraft;

import java.util.List;

public abstract class class_465<T extends class_1703> extends class_437 {
	/** handler */
	protected T field_2797;
	/** focusedSlot: the slot under the mouse at the last frame, or null */
	protected class_1735 field_2787;
	/** x: left edge of the container's background */
	protected int field_2776;
	/** y: top edge of the container's background */
	protected int field_2800;
	/** backgroundWidth */
	protected int field_2792 = 176;
	/** backgroundHeight */
	protected int field_2779 = 166;

	protected class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		this.field_2797 = handler;
	}

	/** init: centres the container. */
	@Override
	protected void method_25426() {
		this.field_2776 = (this.field_22789 - this.field_2792) / 2;
		this.field_2800 = (this.field_22790 - this.field_2779) / 2;
	}

	/** render: the container and its slots, the stack on the cursor, then the hovered slot's tooltip. */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		this.method_71085(context, mouseX, mouseY, deltaTicks);
		class_1799 cursorStack = this.field_2797.method_34255();
		if (!cursorStack.method_7960()) {
			context.method_51427(cursorStack, mouseX - 8, mouseY - 8);
		}
		this.method_2380(context, mouseX, mouseY);
	}

	/** renderMain: background, children, the slots and their items (the hovered one becomes field_2787), the title. */
	public void method_71085(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		this.method_2389(context, deltaTicks, mouseX, mouseY);
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		this.field_2787 = null;
		for (class_1735 slot : List.copyOf(this.field_2797.field_7761)) {
			int slotX = this.field_2776 + slot.field_7873;
			int slotY = this.field_2800 + slot.field_7872;
			context.method_51427(slot.method_7677(), slotX, slotY);
			if (this.isPointOverSlot(slot, mouseX, mouseY)) {
				this.field_2787 = slot;
				context.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0x80FFFFFF);
			}
		}
		context.method_51439(this.field_22793, this.field_22785, this.field_2776 + 8, this.field_2800 + 6, 0xFF404040, false);
	}

	/** drawBackground */
	protected abstract void method_2389(class_332 context, float deltaTicks, int mouseX, int mouseY);

	/** drawMouseoverTooltip: the hovered slot's item tooltip, when the cursor carries nothing. */
	protected void method_2380(class_332 context, int mouseX, int mouseY) {
		if (this.field_2797.method_34255().method_7960() && this.field_2787 != null && this.field_2787.method_7681()) {
			context.method_51434(this.field_22793, this.method_51454(this.field_2787.method_7677()), mouseX, mouseY);
		}
	}

	/** getTooltipFromItem: the stack's tooltip lines for the client's player. */
	protected List<class_2561> method_51454(class_1799 stack) {
		class_1657 player = this.field_22787 == null ? null : this.field_22787.field_1724;
		return stack.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070);
	}

	private boolean isPointOverSlot(class_1735 slot, double mouseX, double mouseY) {
		double x = mouseX - this.field_2776;
		double y = mouseY - this.field_2800;
		return x >= slot.field_7873 - 1 && x < slot.field_7873 + 16 + 1 && y >= slot.field_7872 - 1 && y < slot.field_7872 + 16 + 1;
	}

	/** getSlotAt */
	private class_1735 slotAt(double mouseX, double mouseY) {
		for (class_1735 slot : this.field_2797.field_7761) {
			if (this.isPointOverSlot(slot, mouseX, mouseY)) {
				return slot;
			}
		}
		return null;
	}

	/** mouseClicked: a child under the mouse first; otherwise the slot under the mouse is clicked. */
	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		if (super.method_25402(click, doubled)) {
			return true;
		}
		class_1735 slot = this.slotAt(click.comp_4798(), click.comp_4799());
		if (slot == null) {
			return false;
		}
		this.method_2383(slot, click.method_74245());
		return true;
	}

	/**
	 * onMouseClick (PICKUP): left button: takes the slot's stack onto an empty cursor, puts the cursor's stack into an
	 * empty slot, adds it to the same item (up to 64) or swaps; right button: takes half, or puts one.
	 */
	protected void method_2383(class_1735 slot, int button) {
		class_1799 inSlot = slot.method_7677();
		class_1799 cursor = this.field_2797.method_34255();
		if (cursor.method_7960()) {
			if (inSlot.method_7960()) {
				return;
			}
			int take = button == 1 ? (inSlot.method_7947() + 1) / 2 : inSlot.method_7947();
			class_1799 taken = inSlot.method_7972();
			taken.method_7939(take);
			class_1799 left = inSlot.method_7972();
			left.method_7939(inSlot.method_7947() - take);
			slot.method_7673(left.method_7947() > 0 ? left : class_1799.field_8037);
			this.field_2797.method_34254(taken);
		} else if (inSlot.method_7960() || sameItem(inSlot, cursor)) {
			int room = 64 - (inSlot.method_7960() ? 0 : inSlot.method_7947());
			int put = Math.min(room, button == 1 ? 1 : cursor.method_7947());
			if (put <= 0) {
				return;
			}
			class_1799 placed = cursor.method_7972();
			placed.method_7939((inSlot.method_7960() ? 0 : inSlot.method_7947()) + put);
			slot.method_7673(placed);
			class_1799 rest = cursor.method_7972();
			rest.method_7939(cursor.method_7947() - put);
			this.field_2797.method_34254(rest.method_7947() > 0 ? rest : class_1799.field_8037);
		} else if (button == 0) {
			slot.method_7673(cursor);
			this.field_2797.method_34254(inSlot);
		}
	}

	private static boolean sameItem(class_1799 a, class_1799 b) {
		return class_1799.method_31577(a, b);
	}

	/** keyPressed: Escape or the inventory key (E) closes the screen. */
	@Override
	public boolean method_25404(class_11908 input) {
		if (super.method_25404(input)) {
			return true;
		}
		if (input.method_74228() == 69) {
			this.method_25419();
			return true;
		}
		return false;
	}

	/** removed: the stack on the cursor goes back into the player's inventory (or is lost if it is full). */
	@Override
	public void method_25432() {
		class_1799 cursor = this.field_2797.method_34255();
		if (!cursor.method_7960() && this.field_22787 != null && this.field_22787.field_1724 != null) {
			class_1661 inventory = this.field_22787.field_1724.method_31548();
			for (int i = 0; i < 36; i++) {
				if (inventory.method_5438(i).method_7960()) {
					inventory.method_5447(i, cursor);
					break;
				}
			}
			this.field_2797.method_34254(class_1799.field_8037);
		}
		super.method_25432();
	}
}
