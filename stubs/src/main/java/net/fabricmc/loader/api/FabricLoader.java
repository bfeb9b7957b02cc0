// Stand-in for Fabric Loader's FabricLoader: game directory, mod containers and entrypoints.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.fabricmc.loader.api.entrypoint.EntrypointContainer;
import net.fabricmc.loader.impl.FabricLoaderImpl;

/**
 * Only part of Fabric Loader's interface is offered; methods such as isModLoaded, getConfigDir and
 * getEnvironmentType are absent.
 */
public interface FabricLoader {
	static FabricLoader getInstance() {
		return FabricLoaderImpl.INSTANCE;
	}

	Path getGameDir();

	Optional<ModContainer> getModContainer(String id);

	Collection<ModContainer> getAllMods();

	<T> List<T> getEntrypoints(String key, Class<T> type);

	<T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type);

	<T> void invokeEntrypoints(String key, Class<T> type, Consumer<? super T> invoker);
}
