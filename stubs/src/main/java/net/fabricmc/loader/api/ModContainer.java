// Stand-in for Fabric Loader's ModContainer: a loaded mod's metadata and the roots of its files.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.metadata.ModMetadata;

public interface ModContainer {
	ModMetadata getMetadata();

	/** The directory or jar root that holds the mod's fabric.mod.json (empty for built-in mods). */
	List<Path> getRootPaths();
}
