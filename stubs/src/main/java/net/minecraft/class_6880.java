// Stand-in for Minecraft's RegistryEntry (class_6880): a value, with its registry key when it comes from a registry.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
	/** value() */
	T comp_349();

	/** getKey: the entry's key, empty for a direct entry. */
	Optional<class_5321<T>> method_40230();

	/** of(value): a direct entry without a key. */
	static <T> class_6880<T> method_40223(T value) {
		return new Entry<>(null, value);
	}

	/** A registered entry: its key and value. */
	static <T> class_6880<T> reference(class_5321<T> key, T value) {
		return new Entry<>(key, value);
	}

	/** The stand-in's one entry class (the game's Reference and Direct). */
	final class Entry<T> implements class_6880<T> {
		private final class_5321<T> key;
		private final T value;

		private Entry(class_5321<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public T comp_349() {
			return value;
		}

		@Override
		public Optional<class_5321<T>> method_40230() {
			return Optional.ofNullable(key);
		}

		@Override
		public String toString() {
			return key != null ? "Reference{" + key + "=" + value + "}" : "Direct{" + value + "}";
		}
	}
}
