// Stand-in for Minecraft's ItemGroup (class_1761): a creative inventory tab and the items shown in it.
package net.minecraft;

import java.util.Collection;
import java.util.function.Supplier;

public class class_1761 {
	private final Supplier<? extends Collection<class_1792>> items;

	/** items is read when asked (items are built after the groups are registered). */
	public class_1761(Supplier<? extends Collection<class_1792>> items) {
		this.items = items;
	}

	/** contains(stack): whether the tab shows this stack's item. */
	public boolean method_45412(class_1799 stack) {
		return !stack.method_7960() && items.get().contains(stack.method_7909());
	}
}
