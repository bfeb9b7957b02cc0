// Stand-in for Fabric API's data generation runner: calls the "fabric-datagen" entrypoints (no data providers are run).
package net.fabricmc.fabric.impl.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;

public final class FabricDataGenHelper {
	private FabricDataGenHelper() {
	}

	/** Called by Main when -Dfabric-api.datagen is set; the game ends after it. */
	public static void run() {
		for (EntrypointContainer<DataGeneratorEntrypoint> entry
				: FabricLoader.getInstance().getEntrypointContainers("fabric-datagen", DataGeneratorEntrypoint.class)) {
			String modId = entry.getProvider().getMetadata().getId();
			System.out.println("[Datagen] Running data generator " + entry.getEntrypoint().getClass().getName() + " of mod " + modId);
			FabricDataGenerator generator = new FabricDataGenerator(entry.getProvider());
			// Unlike Fabric API, the packs' providers are never run.
			entry.getEntrypoint().onInitializeDataGenerator(generator);
			System.out.println("[Datagen] Mod " + modId + " made " + generator.getPacks().size() + " pack(s)");
		}
	}
}
