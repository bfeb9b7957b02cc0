// Stand-in for Minecraft's ContainerComponent (class_9288): the stacks stored in an item (a shulker box's contents).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

public final class class_9288 {
	/** No contents. */
	public static final class_9288 DEFAULT = new class_9288(List.of());

	private final List<class_1799> stacks;

	private class_9288(List<class_1799> stacks) {
		this.stacks = stacks;
	}

	/** fromStacks: copies the stacks up to the last non-empty one (empty slots between them stay). */
	public static class_9288 fromStacks(List<class_1799> stacks) {
		int last = -1;
		for (int i = 0; i < stacks.size(); i++) {
			if (!stacks.get(i).method_7960()) last = i;
		}
		if (last < 0) return DEFAULT;
		List<class_1799> copy = new ArrayList<>(last + 1);
		for (int i = 0; i <= last; i++) {
			copy.add(stacks.get(i).method_7972());
		}
		return new class_9288(Collections.unmodifiableList(copy));
	}

	/** stream: copies of every stored slot up to the last non-empty one. */
	public Stream<class_1799> method_57489() {
		return stacks.stream().map(class_1799::method_7972);
	}

	/** iterateNonEmpty: the non-empty stacks themselves. */
	public Iterable<class_1799> method_59714() {
		return () -> stacks.stream().filter(s -> !s.method_7960()).iterator();
	}

	/** iterateNonEmptyCopy: copies of the non-empty stacks. */
	public Iterable<class_1799> method_59715() {
		return () -> stacks.stream().filter(s -> !s.method_7960()).map(class_1799::method_7972).iterator();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof class_9288 other) || other.stacks.size() != stacks.size()) return false;
		for (int i = 0; i < stacks.size(); i++) {
			if (!class_1799.method_7973(stacks.get(i), other.stacks.get(i))) return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return stacks.size();
	}
}
