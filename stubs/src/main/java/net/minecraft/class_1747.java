// Stand-in for Minecraft's BlockItem (class_1747): the item form of a block; it shares the block's name.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;
	private boolean itemKey;

	public class_1747(class_2248 block) {
		this.block = block;
		if (block.item == null) {
			block.item = this;
		}
	}

	/** Uses "item.ns.path" rather than the block's key (e.g. string, redstone). */
	public class_1747 itemKey() {
		this.itemKey = true;
		return this;
	}

	/** getBlock */
	public class_2248 method_7711() {
		return block;
	}

	@Override
	public String method_7876() {
		return itemKey ? super.method_7876() : block.method_9539();
	}
}
