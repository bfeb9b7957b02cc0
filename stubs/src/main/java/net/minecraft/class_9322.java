// Stand-in for Minecraft's ComponentHolder (class_9322): something with data components (an item stack).
package net.minecraft;

public interface class_9322 {
	/** getComponents */
	class_9323 method_57353();

	/** get(type): the component, or null. */
	default <T> T method_58694(class_9331<? extends T> type) {
		return method_57353().method_58694(type);
	}

	/** getOrDefault(type, fallback) */
	default <T> T method_58695(class_9331<? extends T> type, T fallback) {
		return method_57353().method_58695(type, fallback);
	}
}
