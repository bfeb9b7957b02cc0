// Stand-in for Fabric API's FabricDataGenerator: a mod's data generator, whose packs hold the data providers.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.api.ModContainer;

public final class FabricDataGenerator {
	private final ModContainer modContainer;
	private final Path outputPath;
	private final List<Pack> packs = new ArrayList<>();

	public FabricDataGenerator(ModContainer modContainer, Path outputPath) {
		this.modContainer = modContainer;
		this.outputPath = outputPath;
	}

	public ModContainer getModContainer() {
		return modContainer;
	}

	/** Makes the mod's pack; providers added to it are run after the entrypoints. */
	public Pack createPack() {
		Pack pack = new Pack();
		packs.add(pack);
		return pack;
	}

	public List<Pack> getPacks() {
		return Collections.unmodifiableList(packs);
	}

	public static final class Pack {
		private final List<Runnable> providers = new ArrayList<>();

		Pack() {
		}

		/** The data providers of this pack (none can be added in the stand-in: the mod adds none). */
		public List<Runnable> getProviders() {
			return Collections.unmodifiableList(providers);
		}
	}
}
