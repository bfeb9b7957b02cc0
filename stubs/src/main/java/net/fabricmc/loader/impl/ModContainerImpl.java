// Stand-in for Fabric Loader's mod container: one mod read from a fabric.mod.json (or a built-in one).
package net.fabricmc.loader.impl;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class ModContainerImpl implements ModContainer, ModMetadata, Version {
	private final String id;
	private final String name;
	private final String version;
	private final List<Path> rootPaths;
	/** Entrypoint key -> class names, in file order. */
	final Map<String, List<String>> entrypoints = new LinkedHashMap<>();
	/** Mixin config file names. */
	final List<String> mixinConfigs = new ArrayList<>();

	ModContainerImpl(String id, String name, String version, List<Path> rootPaths) {
		this.id = id;
		this.name = name;
		this.version = version;
		this.rootPaths = List.copyOf(rootPaths);
	}

	static ModContainerImpl fromJson(JsonObject json, Path root) {
		String id = json.get("id").getAsString();
		String name = json.has("name") ? json.get("name").getAsString() : id;
		// Fabric Loader rejects a fabric.mod.json without "version"; this stub accepts it and uses
		// "0".
		String version = json.has("version") ? json.get("version").getAsString() : "0";
		ModContainerImpl mod = new ModContainerImpl(id, name, version, List.of(root));
		if (json.has("entrypoints")) {
			for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet()) {
				List<String> classes = new ArrayList<>();
				for (JsonElement value : e.getValue().getAsJsonArray()) {
					classes.add(value.isJsonObject() ? value.getAsJsonObject().get("value").getAsString() : value.getAsString());
				}
				mod.entrypoints.put(e.getKey(), classes);
			}
		}
		if (json.has("mixins")) {
			for (JsonElement value : json.getAsJsonArray("mixins")) {
				// The "environment" of an object entry is ignored, so client-only and server-only
				// configs are all added, unlike Fabric Loader, which filters them by side.
				mod.mixinConfigs.add(value.isJsonObject() ? value.getAsJsonObject().get("config").getAsString() : value.getAsString());
			}
		}
		return mod;
	}

	@Override
	public ModMetadata getMetadata() {
		return this;
	}

	@Override
	public List<Path> getRootPaths() {
		return rootPaths;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Version getVersion() {
		return this;
	}

	@Override
	public String getFriendlyString() {
		return version;
	}

	@Override
	public String toString() {
		return id + " " + version;
	}
}
