// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the registries a world knows, looked up by registry key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5455 {
	/** Key of the plains biome, the one biome of the stand-in's flat world. */
	public static final class_5321<class_1959> PLAINS = class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains"));

	private final Map<class_5321<?>, class_2378<?>> registries = new LinkedHashMap<>();

	/** The static registries (items, blocks, item groups) and a biome registry holding plains. */
	public class_5455() {
		for (class_2378<?> registry : class_7923.all()) {
			add(registry);
		}
		class_2378<class_1959> biomes = new class_2378<>(class_7924.field_41236);
		biomes.register(PLAINS.method_29177(), new class_1959());
		add(biomes);
	}

	/** Adds (or replaces) a registry. */
	public void add(class_2378<?> registry) {
		registries.put(registry.method_46765(), registry);
	}

	/** get(registryKey): the registry; throws when there is none. */
	@SuppressWarnings("unchecked")
	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		class_2378<?> registry = registries.get(key);
		if (registry == null) {
			throw new IllegalStateException("Missing registry: " + key);
		}
		return (class_2378<E>) registry;
	}

	/** The entry of the plains biome (with its key minecraft:plains). */
	public class_6880<class_1959> plains() {
		class_2378<class_1959> biomes = method_30530(class_7924.field_41236);
		return biomes.entryOf(biomes.method_29107(PLAINS));
	}
}
