// Stand-in for Minecraft's Registry (class_2378): entries by id, in registration order (raw id = index), with tags.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.stream.Stream;

public class class_2378<T> implements Iterable<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();
	private final Map<T, class_6880<T>> entries = new IdentityHashMap<>();
	private final List<T> byRawId = new ArrayList<>();
	private final Map<class_6862<T>, Set<T>> tagMembers = new LinkedHashMap<>();
	private final BiPredicate<T, class_6862<T>> tagTest;

	public class_2378(class_5321<? extends class_2378<T>> key) {
		this(key, null);
	}

	/** tagTest, if given, says whether a value is in a tag (e.g. items keep their own tags). */
	public class_2378(class_5321<? extends class_2378<T>> key, BiPredicate<T, class_6862<T>> tagTest) {
		this.key = key;
		this.tagTest = tagTest;
	}

	/** Registers value under id (the stand-in's Registry.register). */
	public <V extends T> V register(class_2960 id, V value) {
		if (byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration of " + id + " in " + key.method_29177());
		}
		byId.put(id, value);
		ids.put(value, id);
		byRawId.add(value);
		@SuppressWarnings("unchecked")
		class_5321<T> entryKey = (class_5321<T>) class_5321.method_29179((class_5321) key, id);
		entries.put(value, class_6880.reference(entryKey, value));
		return value;
	}

	/** getKey: this registry's own key. */
	public class_5321<? extends class_2378<T>> method_46765() {
		return key;
	}

	/** getId */
	public class_2960 method_10221(T value) {
		return ids.get(value);
	}

	/** get(id): the value, or null. */
	public T method_63535(class_2960 id) {
		return id == null ? null : byId.get(id);
	}

	/** get(key): the value, or null. */
	public T method_29107(class_5321<T> entryKey) {
		return entryKey == null ? null : byId.get(entryKey.method_29177());
	}

	/** getRawId */
	public int method_10206(T value) {
		for (int i = 0; i < byRawId.size(); i++) {
			if (byRawId.get(i) == value) return i;
		}
		return -1;
	}

	/** The registry entry (with its key) of a registered value, or null. */
	public class_6880<T> entryOf(T value) {
		return entries.get(value);
	}

	/** Whether value is in tag. */
	public boolean isIn(T value, class_6862<T> tag) {
		if (tagTest != null && tagTest.test(value, tag)) return true;
		Set<T> members = tagMembers.get(tag);
		return members != null && members.contains(value);
	}

	/** getOptional(tag): the tag's entries, or empty when no entry is in it. */
	public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) {
		List<class_6880<T>> members = new ArrayList<>();
		for (T value : byRawId) {
			if (isIn(value, tag)) {
				members.add(entries.get(value));
			}
		}
		return members.isEmpty() ? Optional.empty() : Optional.of(new class_6885.class_6888<>(tag, members));
	}

	public Stream<T> stream() {
		return byRawId.stream();
	}

	public int size() {
		return byRawId.size();
	}

	@Override
	public Iterator<T> iterator() {
		return java.util.Collections.unmodifiableList(byRawId).iterator();
	}

	@Override
	public String toString() {
		return "Registry[" + key.method_29177() + "]";
	}
}
