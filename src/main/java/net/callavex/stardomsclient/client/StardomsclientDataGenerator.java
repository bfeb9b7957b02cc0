package net.callavex.stardomsclient.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * The entry point for data generation in this mod.
 */
public class StardomsclientDataGenerator implements DataGeneratorEntrypoint {
	/**
	 * No providers are registered, so the created pack gets no generated content from this class.
	 */
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// Creates the data pack for this mod; no providers are added to it.
		fabricDataGenerator.createPack();
	}
}
