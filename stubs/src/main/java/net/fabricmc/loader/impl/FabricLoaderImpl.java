// Stand-in for Fabric Loader's FabricLoaderImpl: finds the mods' fabric.mod.json files and creates entrypoints.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
	public static final String MINECRAFT_VERSION = "1.21.9";
	public static final String VERSION = "0.17.2";

	private final Map<String, ModContainerImpl> mods = new LinkedHashMap<>();
	private final Map<String, Object> instances = new HashMap<>();
	private Path gameDir = Paths.get(".").toAbsolutePath().normalize();
	private ClassLoader targetClassLoader;

	private FabricLoaderImpl() {
	}

	/** Reads every fabric.mod.json on the class path and adds the built-in mods; done once by the launcher. */
	public synchronized void loadMods(ClassLoader classPath) {
		if (!mods.isEmpty()) {
			return;
		}
		// Real Fabric Loader also lists a built-in "java" mod and reads Fabric API from its own
		// jars; here these three containers are fixed, with no root paths, entrypoints or mixins.
		add(new ModContainerImpl("minecraft", "Minecraft", MINECRAFT_VERSION, List.of()));
		add(new ModContainerImpl("fabricloader", "Fabric Loader", VERSION, List.of()));
		add(new ModContainerImpl("fabric-api", "Fabric API", "0.0.0+1.21.9", List.of()));
		try {
			Enumeration<URL> found = classPath.getResources("fabric.mod.json");
			while (found.hasMoreElements()) {
				URL url = found.nextElement();
				JsonObject json;
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					json = JsonParser.parseReader(reader).getAsJsonObject();
				}
				if (!mods.containsKey(json.get("id").getAsString())) {
					add(ModContainerImpl.fromJson(json, rootOf(url)));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Could not read the mods' fabric.mod.json", e);
		}
	}

	private void add(ModContainerImpl mod) {
		mods.put(mod.getId(), mod);
	}

	/** The directory or jar root holding the fabric.mod.json found at the given URL. */
	private static Path rootOf(URL url) throws IOException {
		try {
			URI uri = url.toURI();
			if ("jar".equals(uri.getScheme())) {
				FileSystem fs;
				try {
					fs = FileSystems.newFileSystem(uri, Map.of());
				} catch (FileSystemAlreadyExistsException e) {
					fs = FileSystems.getFileSystem(uri);
				}
				return fs.getPath("/");
			}
			return Paths.get(uri).getParent();
		} catch (java.net.URISyntaxException e) {
			throw new IOException(e);
		}
	}

	/** Mixin config names of all mods, in mod order. */
	public List<String> getMixinConfigs() {
		List<String> configs = new ArrayList<>();
		for (ModContainerImpl mod : mods.values()) {
			configs.addAll(mod.mixinConfigs);
		}
		return configs;
	}

	public void setGameDir(Path gameDir) {
		this.gameDir = gameDir.toAbsolutePath().normalize();
	}

	/** The transforming class loader entrypoint classes are loaded through. */
	public void setTargetClassLoader(ClassLoader loader) {
		this.targetClassLoader = loader;
	}

	public ClassLoader getTargetClassLoader() {
		return targetClassLoader != null ? targetClassLoader : Thread.currentThread().getContextClassLoader();
	}

	@Override
	public Path getGameDir() {
		return gameDir;
	}

	@Override
	public Optional<ModContainer> getModContainer(String id) {
		return Optional.ofNullable(mods.get(id));
	}

	@Override
	public Collection<ModContainer> getAllMods() {
		return Collections.unmodifiableCollection(mods.values());
	}

	@Override
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> result = new ArrayList<>();
		for (EntrypointContainer<T> container : getEntrypointContainers(key, type)) {
			result.add(container.getEntrypoint());
		}
		return result;
	}

	@Override
	public <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
		List<EntrypointContainer<T>> result = new ArrayList<>();
		for (ModContainerImpl mod : mods.values()) {
			for (String className : mod.entrypoints.getOrDefault(key, List.of())) {
				T instance = type.cast(instantiate(className));
				result.add(new EntrypointContainer<>() {
					@Override
					public T getEntrypoint() {
						return instance;
					}

					@Override
					public ModContainer getProvider() {
						return mod;
					}
				});
			}
		}
		return result;
	}

	@Override
	public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<? super T> invoker) {
		for (T entrypoint : getEntrypoints(key, type)) {
			invoker.accept(entrypoint);
		}
	}

	/** One instance per entrypoint class, shared between keys as in Fabric Loader. */
	private synchronized Object instantiate(String className) {
		Object instance = instances.get(className);
		if (instance == null) {
			try {
				// Fabric Loader creates entrypoints through a language adapter, which also accepts
				// "Class::member" references; this stub only calls the public no-argument
				// constructor, so such a value fails here.
				instance = Class.forName(className, true, getTargetClassLoader()).getDeclaredConstructor().newInstance();
			} catch (InvocationTargetException e) {
				// Fabric Loader reports entrypoint failures as its EntrypointException, naming the
				// providing mod; this stub throws a plain RuntimeException.
				throw new RuntimeException("Entrypoint " + className + " failed to construct", e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("Could not create entrypoint " + className, e);
			}
			instances.put(className, instance);
		}
		return instance;
	}
}
