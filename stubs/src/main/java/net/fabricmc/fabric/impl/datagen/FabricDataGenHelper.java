// Stand-in for Fabric API's data generation runner: calls the "fabric-datagen" entrypoints, then runs their providers.
package net.fabricmc.fabric.impl.datagen;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;

public final class FabricDataGenHelper {
	private FabricDataGenHelper() {
	}

	/** Called by Main when -Dfabric-api.datagen is set; the game ends after it. */
	public static void run() {
		Path output = FabricLoader.getInstance().getGameDir().resolve("generated");
		List<FabricDataGenerator> generators = new ArrayList<>();
		for (EntrypointContainer<DataGeneratorEntrypoint> entry
				: FabricLoader.getInstance().getEntrypointContainers("fabric-datagen", DataGeneratorEntrypoint.class)) {
			String modId = entry.getProvider().getMetadata().getId();
			System.out.println("[Datagen] Running data generator " + entry.getEntrypoint().getClass().getName() + " of mod " + modId);
			FabricDataGenerator generator = new FabricDataGenerator(entry.getProvider(), output);
			entry.getEntrypoint().onInitializeDataGenerator(generator);
			System.out.println("[Datagen] Mod " + modId + " made " + generator.getPacks().size() + " pack(s)");
			generators.add(generator);
		}
		int run = 0;
		for (FabricDataGenerator generator : generators) {
			for (FabricDataGenerator.Pack pack : generator.getPacks()) {
				for (Runnable provider : pack.getProviders()) {
					provider.run();
					run++;
				}
			}
		}
		if (run == 0) {
			System.out.println("[Datagen] No data providers were registered, so nothing was written.");
		} else {
			System.out.println("[Datagen] Ran " + run + " data providers into " + output);
		}
	}
}
