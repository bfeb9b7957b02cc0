// Stand-in for Minecraft's Resource (class_3298): one resource file found in a pack or on the classpath.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_3298 {
	private final String packId;
	private final Path path;

	public class_3298(String packId, Path path) {
		this.packId = packId;
		this.path = path;
	}

	/** getInputStream */
	public InputStream method_14482() throws IOException {
		return Files.newInputStream(path);
	}

	/** Stand-in: where the file is. */
	public Path getPath() {
		return path;
	}

	@Override
	public String toString() {
		return "Resource{" + packId + ": " + path + "}";
	}
}
