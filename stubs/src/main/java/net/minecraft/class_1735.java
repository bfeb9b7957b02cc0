// Stand-in for Minecraft's Slot (class_1735): one slot of a screen handler, over an inventory index, drawn at (x, y).
package net.minecraft;

public class class_1735 {
	/** inventory */
	public final class_1263 field_7871;
	private final int index;
	/** id: the slot's number in its screen handler. */
	public int field_7874;
	/** x, relative to the handled screen's left edge */
	public final int field_7873;
	/** y, relative to the handled screen's top edge */
	public final int field_7872;

	public class_1735(class_1263 inventory, int index, int x, int y) {
		this.field_7871 = inventory;
		this.index = index;
		this.field_7873 = x;
		this.field_7872 = y;
	}

	/** getStack */
	public class_1799 method_7677() {
		return field_7871.method_5438(index);
	}

	/** hasStack */
	public boolean method_7681() {
		return !method_7677().method_7960();
	}

	/** setStack (setStackNoCallbacks) */
	public void method_7673(class_1799 stack) {
		field_7871.method_5447(index, stack);
	}

	@Override
	public String toString() {
		return "Slot{id=" + field_7874 + ", index=" + index + ", x=" + field_7873 + ", y=" + field_7872 + "}";
	}
}
