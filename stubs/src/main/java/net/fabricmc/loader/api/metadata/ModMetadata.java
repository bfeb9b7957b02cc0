// Stand-in for Fabric Loader's ModMetadata: id, name and version read from fabric.mod.json.
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

public interface ModMetadata {
	String getId();

	String getName();

	Version getVersion();
}
