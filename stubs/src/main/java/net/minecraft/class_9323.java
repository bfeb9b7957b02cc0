// Stand-in for Minecraft's ComponentMap (class_9323): data components by type (an item's defaults, or a stack's own).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class class_9323 {
	private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

	public class_9323() {
	}

	/** get(type): the value, or null. */
	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<? extends T> type) {
		return (T) values.get(type);
	}

	/** getOrDefault(type, fallback) */
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		T value = method_58694(type);
		return value != null ? value : fallback;
	}

	/** Sets (value non-null) or removes (null) a component; returns the old value. */
	@SuppressWarnings("unchecked")
	public <T> T set(class_9331<? super T> type, T value) {
		return (T) (value == null ? values.remove(type) : values.put(type, value));
	}

	public Set<class_9331<?>> types() {
		return values.keySet();
	}

	public class_9323 copy() {
		class_9323 copy = new class_9323();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_9323 other && values.equals(other.values);
	}

	@Override
	public int hashCode() {
		return Objects.hash(values);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
