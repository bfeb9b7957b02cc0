// Stand-in for Minecraft's ScreenHandler (class_1703): a container's slots, sync id, revision and cursor stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	/** slots, numbered by their place in this list */
	public final List<class_1735> field_7761 = new ArrayList<>();
	/** syncId */
	public final int field_7763;
	private int revision;
	private class_1799 cursorStack = class_1799.field_8037;

	protected class_1703(int syncId) {
		this.field_7763 = syncId;
	}

	/** addSlot */
	protected class_1735 method_7621(class_1735 slot) {
		slot.field_7874 = field_7761.size();
		field_7761.add(slot);
		return slot;
	}

	/** getRevision */
	public int method_37421() {
		return revision;
	}

	/** getCursorStack: the stack carried on the mouse cursor. */
	public class_1799 method_34255() {
		return cursorStack;
	}

	/** setCursorStack */
	public void method_34254(class_1799 stack) {
		this.cursorStack = stack;
	}
}
