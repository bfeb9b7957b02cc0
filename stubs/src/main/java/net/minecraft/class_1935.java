// Stand-in for Minecraft's ItemConvertible (class_1935): something that has an item form (items and blocks).
package net.minecraft;

public interface class_1935 {
	/** asItem */
	class_1792 method_8389();
}
