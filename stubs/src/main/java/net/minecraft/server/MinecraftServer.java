// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer): the world's save properties, commands and data resources.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.SimpleResourceManager;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3300;
import net.minecraft.class_5219;

public abstract class MinecraftServer {
	private final class_5219 saveProperties;
	private final Path worldDir;
	private final class_3300 resourceManager;
	private final class_2170 commandManager;

	protected MinecraftServer(String levelName, Path worldDir) {
		this.saveProperties = new class_5219(levelName);
		this.worldDir = worldDir;
		this.resourceManager = new SimpleResourceManager("data", this::dataPackRoots);
		this.commandManager = new class_2170();
	}

	/** getSaveProperties */
	public class_5219 method_27728() {
		return saveProperties;
	}

	/** getCommandManager */
	public class_2170 method_3734() {
		return commandManager;
	}

	/** getCommandSource: a source speaking for the server. */
	public class_2168 method_3739() {
		return new class_2168(this);
	}

	/** getResourceManager: the server's data ("data/<ns>/...") from the world's data packs and the classpath. */
	public class_3300 method_34864() {
		return resourceManager;
	}

	/** Stand-in: the world's save directory. */
	public Path getWorldDirectory() {
		return worldDir;
	}

	/** The data pack roots: each folder (or .zip) under {@code <worldDir>/datapacks/}, by name. */
	private List<Path> dataPackRoots() {
		List<Path> roots = new ArrayList<>();
		Path dir = worldDir.resolve("datapacks");
		if (!Files.isDirectory(dir)) return roots;
		try (Stream<Path> children = Files.list(dir)) {
			children.sorted().forEach(child -> {
				if (Files.isDirectory(child) || child.getFileName().toString().endsWith(".zip")) roots.add(child);
			});
		} catch (IOException e) {
			System.err.println("Failed to list data packs in " + dir + ": " + e);
		}
		return roots;
	}
}
