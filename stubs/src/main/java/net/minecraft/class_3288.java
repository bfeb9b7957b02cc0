// Stand-in for Minecraft's ResourcePackProfile (class_3288): a resource pack the game knows (its id and where its files are).
package net.minecraft;

import java.nio.file.Path;

public class class_3288 {
	private final String id;
	private final Path root;

	/** @param root the folder (or .zip) holding the pack's {@code assets/} and {@code data/}; null for "vanilla" (the classpath) */
	public class_3288(String id, Path root) {
		this.id = id;
		this.root = root;
	}

	/** getId */
	public String method_14463() {
		return id;
	}

	/** Stand-in: the pack's root (null for "vanilla", whose files are the classpath's). */
	public Path getRoot() {
		return root;
	}

	/** isRequired: the vanilla pack is always enabled. */
	public boolean method_14464() {
		return "vanilla".equals(id);
	}

	@Override
	public String toString() {
		return "ResourcePackProfile{" + id + (root == null ? "" : ", " + root) + "}";
	}
}
