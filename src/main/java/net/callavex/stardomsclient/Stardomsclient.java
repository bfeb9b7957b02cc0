package net.callavex.stardomsclient;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;
import net.callavex.stardomsclient.util.ManualRecipeFinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point: registers the builtin packs first, then hooks command registration.
 */
public class Stardomsclient implements ModInitializer {
	public static final String MOD_ID = "stardomsclient";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		registerResourcePacks();

		// The callback runs whenever a command dispatcher is built, not once at startup, so
		// ManualRecipeFinder.register may run several times.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			ManualRecipeFinder.register(dispatcher);
		});
	}

	/**
	 * Registers all builtin resource packs (panoramas, fonts, colors and titles) for the mod.
	 */
	public void registerResourcePacks() {
		// --- Common Setup ---
		ResourcePackActivationType packType = ResourcePackActivationType.NORMAL;
		// Throws during initialization if no container is found under MOD_ID, so MOD_ID must match
		// the mod's declared id.
		ModContainer modContainer = FabricLoader.getInstance().getModContainer(MOD_ID).orElseThrow();

		// All builtin resource packs provided by the mod to be registered:
		String[] packNames = {
				// Panoramas
				"amethyst_panorama",
				"aquatic_panorama",
				"bees_panorama",
				"cherry_panorama",
				"classic_panorama",
				"garden_panorama",
				"ghasts_panorama",
				"hills_panorama",
				"nether_panorama",
				"spring_panorama",
				"swamp_panorama",
				"trial_chambers_panorama",
				"village_panorama",
				"end_panorama",
				"classic_shaders_panorama",
				"night_panorama",
				"lush_panorama",
				"desert_panorama",
				"snowy_panorama",
				"dark_panorama",
				"warden_panorama",
				"ruins_panorama",
				"fortress_panorama",
				"stronghold_panorama",
				"mushroom_island_panorama",

				// Fonts
				"smooth_font",
				"tech_font",
				"retro_font",
				"gothic_font",

				// Colors
				"dark_color",
				"red_color",
				"orange_color",
				"yellow_color",
				"green_color",
				"blue_color",
				"purple_color",

				// Titles
				"smooth_title",
				"fire_title",
				"neon_title"
		};

		// --- Registration Logic ---
		for (String packName : packNames) {
			// 1. Create the Identifier for the resource pack from its plain name
			class_2960 packId = class_2960.method_60654(packName);

			// 2. Register the resource pack with Fabric
			ResourceManagerHelper.registerBuiltinResourcePack(packId, modContainer, packType);
		}
	}
}
