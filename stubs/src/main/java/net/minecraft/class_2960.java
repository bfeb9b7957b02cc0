// Stand-in for Minecraft's Identifier (class_2960): a "namespace:path" name of a registry entry or resource.
package net.minecraft;

import java.util.Objects;

public final class class_2960 implements Comparable<class_2960> {
	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path) {
		if (!isNamespaceValid(namespace) || !isPathValid(path)) {
			// Bad characters throw IllegalArgumentException in this stub, whereas Minecraft's
			// Identifier throws its own InvalidIdentifierException, which is not an
			// IllegalArgumentException.
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
		}
		this.namespace = namespace;
		this.path = path;
	}

	/** of("ns:path"); without a colon the namespace is "minecraft". Throws on invalid characters. */
	public static class_2960 method_60654(String id) {
		int colon = id.indexOf(':');
		if (colon < 0) {
			return new class_2960("minecraft", id);
		}
		return new class_2960(colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
	}

	/** of(namespace, path) */
	public static class_2960 method_60655(String namespace, String path) {
		return new class_2960(namespace, path);
	}

	/** ofVanilla(path) */
	public static class_2960 method_60656(String path) {
		return new class_2960("minecraft", path);
	}

	/** getNamespace */
	public String method_12836() {
		return namespace;
	}

	/** getPath */
	public String method_12832() {
		return path;
	}

	private static boolean isNamespaceValid(String s) {
		if (s == null || s.isEmpty()) return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
		}
		return true;
	}

	private static boolean isPathValid(String s) {
		if (s == null) return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
		}
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
	}

	@Override
	public int hashCode() {
		return Objects.hash(namespace, path);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public int compareTo(class_2960 other) {
		int c = path.compareTo(other.path);
		return c != 0 ? c : namespace.compareTo(other.namespace);
	}
}
