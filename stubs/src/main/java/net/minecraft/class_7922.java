// Stand-in for Minecraft's DefaultedRegistry (class_7922): a registry whose lookups of unknown ids give its default entry.
package net.minecraft;

import java.util.function.BiPredicate;

public class class_7922<T> extends class_2378<T> {
	private final class_2960 defaultId;

	public class_7922(class_5321<? extends class_2378<T>> key, class_2960 defaultId, BiPredicate<T, class_6862<T>> tagTest) {
		super(key, tagTest);
		this.defaultId = defaultId;
	}

	@Override
	public class_2960 method_10221(T value) {
		class_2960 id = super.method_10221(value);
		return id != null ? id : defaultId;
	}

	@Override
	public T method_63535(class_2960 id) {
		T value = super.method_63535(id);
		return value != null ? value : super.method_63535(defaultId);
	}
}
