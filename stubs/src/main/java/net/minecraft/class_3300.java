// Stand-in for Minecraft's ResourceManager (class_3300): finds resource files by folder (see SimpleResourceManager).
package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

public interface class_3300 {
	/** findResources: every file under {@code <ns>/<startingPath>/}, by identifier {@code ns:<startingPath>/...}, that the filter accepts. */
	Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate);
}
