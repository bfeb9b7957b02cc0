// Stand-in for Minecraft's resource manager implementation (behind class_3300): finds <type>/<ns>/<path> files ("assets" or "data") on the classpath and in pack roots.
package net.minecraft;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class SimpleResourceManager implements class_3300 {
	/** Zip and jar files opened as file systems, kept open for the resources found in them. */
	private static final Map<Path, FileSystem> ARCHIVES = new ConcurrentHashMap<>();

	private final String type;
	private final Supplier<List<Path>> roots;

	/**
	 * @param type  "assets" (client resources) or "data" (server data)
	 * @param roots pack roots (folders or .zip files holding {@code <type>/}), lowest priority first; their files
	 *              override the classpath's, and a later root's files override an earlier one's
	 */
	public SimpleResourceManager(String type, List<Path> roots) {
		this(type, constant(roots));
	}

	/** As above, with the roots looked up again at every search (e.g. a world's data pack folders). */
	public SimpleResourceManager(String type, Supplier<List<Path>> roots) {
		this.type = type;
		this.roots = roots;
	}

	private static Supplier<List<Path>> constant(List<Path> roots) {
		List<Path> copy = List.copyOf(roots);
		return () -> copy;
	}

	@Override
	public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
		Map<class_2960, class_3298> found = new TreeMap<>();
		for (Path typeDir : classpathTypeDirs()) {
			collect("classpath", typeDir, startingPath, allowedPathPredicate, found);
		}
		for (Path root : roots.get()) {
			Path base = openRoot(root);
			if (base != null) {
				collect(root.getFileName() == null ? root.toString() : root.getFileName().toString(),
						base.resolve(type), startingPath, allowedPathPredicate, found);
			}
		}
		return found;
	}

	private static void collect(String packId, Path typeDir, String startingPath, Predicate<class_2960> filter,
			Map<class_2960, class_3298> found) {
		if (!Files.isDirectory(typeDir)) return;
		List<Path> namespaces = new ArrayList<>();
		try (Stream<Path> children = Files.list(typeDir)) {
			children.filter(Files::isDirectory).sorted().forEach(namespaces::add);
		} catch (IOException e) {
			return;
		}
		for (Path nsDir : namespaces) {
			String namespace = stripSlash(nsDir.getFileName().toString());
			Path start = startingPath.isEmpty() ? nsDir : nsDir.resolve(startingPath);
			if (!Files.isDirectory(start)) continue;
			try (Stream<Path> files = Files.walk(start)) {
				files.filter(Files::isRegularFile).sorted().forEach(file -> {
					String path = nsDir.relativize(file).toString().replace('\\', '/');
					class_2960 id;
					try {
						id = class_2960.method_60655(namespace, path);
					} catch (IllegalArgumentException e) {
						return; // not a valid resource name: the game skips it too
					}
					if (filter.test(id)) {
						found.put(id, new class_3298(packId, file));
					}
				});
			} catch (IOException e) {
				System.err.println("Failed to list resources in " + start + ": " + e);
			}
		}
	}

	private static String stripSlash(String name) {
		return name.endsWith("/") ? name.substring(0, name.length() - 1) : name;
	}

	/** A pack root as a directory: the folder itself, or the root of a .zip/.jar file. */
	private static Path openRoot(Path root) {
		if (Files.isDirectory(root)) return root;
		if (Files.isRegularFile(root)) {
			FileSystem fs = openArchive(root);
			return fs == null ? null : fs.getPath("/");
		}
		return null;
	}

	private static FileSystem openArchive(Path archive) {
		Path key = archive.toAbsolutePath().normalize();
		FileSystem fs = ARCHIVES.get(key);
		if (fs != null) return fs;
		try {
			fs = FileSystems.newFileSystem(key, (ClassLoader) null);
		} catch (IOException e) {
			System.err.println("Failed to open " + key + ": " + e);
			return null;
		}
		FileSystem previous = ARCHIVES.putIfAbsent(key, fs);
		if (previous != null) {
			try {
				fs.close();
			} catch (IOException ignored) {
			}
			return previous;
		}
		return fs;
	}

	/** Every "<type>/" directory on the classpath (class folders such as target/classes, and jars). */
	private List<Path> classpathTypeDirs() {
		Map<String, Path> dirs = new LinkedHashMap<>();
		List<ClassLoader> loaders = new ArrayList<>();
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		if (context != null) loaders.add(context);
		ClassLoader own = SimpleResourceManager.class.getClassLoader();
		if (own != null && own != context) loaders.add(own);
		for (ClassLoader loader : loaders) {
			try {
				Enumeration<URL> urls = loader.getResources(type);
				while (urls.hasMoreElements()) {
					URL url = urls.nextElement();
					Path dir = toPath(url);
					if (dir != null) dirs.putIfAbsent(url.toString(), dir);
				}
			} catch (IOException e) {
				System.err.println("Failed to look up '" + type + "' on the classpath: " + e);
			}
		}
		return new ArrayList<>(dirs.values());
	}

	private Path toPath(URL url) {
		try {
			switch (url.getProtocol()) {
				case "file":
					return Paths.get(url.toURI());
				case "jar": {
					String spec = url.toString();
					int bang = spec.indexOf("!/");
					if (bang < 0) return null;
					Path jar = Paths.get(new URI(spec.substring("jar:".length(), bang)));
					FileSystem fs = openArchive(jar);
					return fs == null ? null : fs.getPath("/" + type);
				}
				default:
					return null;
			}
		} catch (URISyntaxException | IllegalArgumentException e) {
			return null;
		}
	}
}
