// Stand-in for Minecraft's ItemStackHash (class_10938): what a click packet says a slot holds (here the item and its count).
package net.minecraft;

public record class_10938(class_1792 item, int count) {
	/** fromItemStack: the hash of a stack; the hasher (the game's component hasher) is not used by the stand-in. */
	public static class_10938 method_68853(class_1799 stack, Object hasher) {
		if (stack == null || stack.method_7960()) {
			return new class_10938(null, 0);
		}
		return new class_10938(stack.method_7909(), stack.method_7947());
	}
}
