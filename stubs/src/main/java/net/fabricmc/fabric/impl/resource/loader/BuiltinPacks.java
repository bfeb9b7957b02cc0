// Stand-in for Fabric API's builtin resource pack registry: the packs the resource pack manager offers.
package net.fabricmc.fabric.impl.resource.loader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;
import net.minecraft.class_3288;

public final class BuiltinPacks {
	/** Profile id ("namespace:path") -> the pack's folder, in registration order. */
	private static final Map<String, Path> PACKS = new LinkedHashMap<>();

	private BuiltinPacks() {
	}

	public static synchronized boolean register(class_2960 id, ModContainer container, ResourcePackActivationType activationType) {
		for (Path root : container.getRootPaths()) {
			Path folder = root.resolve("resourcepacks/" + id.method_12832());
			if (Files.isDirectory(folder)) {
				PACKS.put(id.toString(), folder);
				return true;
			}
		}
		return false;
	}

	/** A new profile for every registered pack, in registration order; the pack manager calls this. */
	public static synchronized List<class_3288> profiles() {
		List<class_3288> profiles = new ArrayList<>();
		for (Map.Entry<String, Path> pack : PACKS.entrySet()) {
			profiles.add(new class_3288(pack.getKey(), pack.getValue()));
		}
		return profiles;
	}
}
