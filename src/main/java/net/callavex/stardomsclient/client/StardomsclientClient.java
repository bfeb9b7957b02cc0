package net.callavex.stardomsclient.client;

import com.mojang.blaze3d.systems.GpuDevice;
import com.mojang.blaze3d.systems.RenderSystem;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_10938;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2813;
import net.minecraft.class_2868;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.callavex.stardomsclient.KeybindManager;
import net.callavex.stardomsclient.client.screen.ModSetttingsScreen;
import net.callavex.stardomsclient.command.CalculateCommand;
import net.callavex.stardomsclient.command.NoteCommand;
import net.callavex.stardomsclient.gui.overlay.WailaOverlay;
import net.callavex.stardomsclient.util.ClientConfig;
import net.callavex.stardomsclient.util.IPlayerInventoryMixin;
import org.lwjgl.glfw.GLFW;

/**
 * Client entry point for the WAILA overlay, client commands, the custom HUD element, the
 * hotbar-sort key and the zoom key.
 */
public class StardomsclientClient implements ClientModInitializer {

	public static class_437 modSettingsScreen = new ModSetttingsScreen();
	public static WailaOverlay wailaOverlay;
	private static class_304 sortHotbarKeyBinding;

	@Override
	public void onInitializeClient() {
		wailaOverlay = new WailaOverlay();
		HudRenderCallback.EVENT.register(wailaOverlay);
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, command) -> {
			CalculateCommand.register(dispatcher);
			NoteCommand.register(dispatcher);
		});

		HudElementRegistry.addLast(
				class_2960.method_60655("stardomsclient", "custom_debug_hud"),
				(context, tickCounter) -> {
					class_310 client = class_310.method_1551();

					boolean isDebugHudOpen = client.method_53526().method_53536();

					if (!isDebugHudOpen) {
						renderIndividualCoordsAndBiome(client, context);
						return;
					}

					// With the debug HUD open and better-debug off, this element draws nothing, so
					// the standalone coordinates never overlap the debug screen.
					if (!ClientConfig.isBetterDebug()) {
						return;
					}
					List<String> debugLines = new ArrayList<>();

					// 1. FPS
					debugLines.add("FPS: " + client.method_47599());

					// 2. Ping
					String pingText = "Ping: N/A";
					// The lookup needs both the player and the network handler. Without either,
					// the line stays "Ping: N/A".
					if (client.field_1724 != null && client.method_1562() != null) {
						// Get the PlayerListEntry for the local player
						class_640 playerListEntry = client.method_1562().method_2871(client.field_1724.method_5667());

						if (playerListEntry != null) {
							pingText = "Ping: " + playerListEntry.method_2959() + "ms";
						}
					}
					debugLines.add(pingText);

					// 3. Coordinates
					if (client.field_1724 != null) {
						// Locale.ROOT keeps '.' as the decimal separator on every system, e.g.
						// 12.5 prints as "12.50", never "12,50".
						String locationCoords = String.format(Locale.ROOT, "Coordinates: %.2f, %.2f, %.2f",
								client.field_1724.method_23317(),
								client.field_1724.method_23318(),
								client.field_1724.method_23321());
						debugLines.add(locationCoords);
					} else {
						debugLines.add("Coordinates: N/A (Player not loaded)");
					}

					// 4. Biome
					String biomeText = "Biome: N/A";
					if (client.field_1724 != null && client.field_1724.method_73183() != null) {
						class_2338 blockPos = client.field_1724.method_24515();
						class_6880<class_1959> biomeEntry = client.field_1724.method_73183().method_23753(blockPos);
						Optional<class_5321<class_1959>> biomeKey = biomeEntry.method_40230();

						if (biomeKey.isPresent()) {
							String fullBiomeName = biomeKey.get().method_29177().method_12832();
							// For example, a path of "cherry_grove" is shown as "Cherry Grove".
							String capitalizedBiome = capitalizeWords(fullBiomeName.replace("_", " "));
							biomeText = "Biome: " + capitalizedBiome;
						} else {
							biomeText = "Biome: " + biomeEntry.comp_349().toString();
						}
					}
					debugLines.add(biomeText);

					// 5. TPS (Server Ticks Per Second)
					String tpsText = "TPS: N/A";
					if (client.field_1687 != null && client.field_1687.method_54719() != null) {
						float msPT = client.field_1687.method_54719().method_54749();

						// This guard avoids dividing by zero. For example, 50 ms per tick gives
						// 1000 / 50 = 20.0 TPS, and 25 ms gives 40.0.
						if (msPT > 0) {
							float tps = 1000.0f / msPT;
							tpsText = String.format(Locale.ROOT, "TPS: %.1f", tps);
						} else {
							tpsText = "TPS: Frozen/Extremely Fast";
						}
					}
					debugLines.add(tpsText);

					// 6. GPU
					String gpuiText = "GPUI: N/A";
					// Any exception is caught so the rest of the list still renders, with "GPUI:
					// Error" in place of the GPU line.
					try {
						GpuDevice gpuDevice = RenderSystem.getDevice();

						// VRAM figures are not available; these values are placeholders
						long usedVramBytes = 0;
						long totalVramBytes = 0;

						toMiB(usedVramBytes);
						toMiB(totalVramBytes);

						String gpuVendor = gpuDevice.getVendor();

						gpuiText = String.format(Locale.ROOT,
								"GPU: %s (%s)",
								gpuVendor, gpuDevice.getRenderer());

					} catch (Exception e) {
						System.err.println("Error getting GPU info: " + e.getMessage());
						gpuiText = "GPUI: Error";
					}
					debugLines.add(gpuiText);

					// 7. World Name
					String worldName = "Current World: ";
					if (client.method_1496() && client.method_1576() != null) {
						// Singleplayer: Get the level name from the server
						worldName += client.method_1576().method_27728().method_150();
					} else if (client.method_1558() != null) {
						// Multiplayer: Get the server address
						worldName += client.method_1558().field_3752;
					} else {
						worldName += "Unknown";
					}
					debugLines.add(worldName);

					// Rendering the lines
					int x = 10;
					int y = 10;
					int fontHeight = client.field_1772.field_2000;

					// Lines are stacked one font height apart from (10, 10). A font height of 9
					// gives y = 10, 19, 28, and so on.
					for (String line : debugLines) {
						context.method_25303(client.field_1772, line, x, y, -1);
						y += fontHeight;
					}
				}
		);

		sortHotbarKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.stardomsclient.sort_hotbar",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_R,
				new class_304.class_11900(class_2960.method_60654("category.stardomsclient.main"))
		));
		// The window title is applied before the sort-key check, because the early return below
		// would otherwise skip it on that tick.
		ClientTickEvents.END_CLIENT_TICK.register((class_310 client) -> {
			if (client.method_22683() != null) {
				String customTitle = ClientConfig.getCustomWindowTitle();

				// An empty configured title leaves the window title alone. A non-empty one is set
				// again on every tick.
				if (!customTitle.isEmpty()) {
					client.method_22683().method_24286(
							customTitle
					);
				}
			}

			// This is an if, not a loop, so at most one sort runs per tick.
			if (sortHotbarKeyBinding.method_1436()) {
				// Check for player and network handler presence
				if (client.field_1724 == null || client.method_1562() == null) {
					return;
				}

				class_1661 inv = client.field_1724.method_31548();

				if (inv instanceof IPlayerInventoryMixin mixinInv) {
					class_1703 screenHandler = client.field_1724.field_7512;
					int syncId = screenHandler.field_7763;
					// The snapshot must be taken before the sort call, because every later
					// comparison is between this initial state and the sorted inventory.
					class_1799[] initialHotbar = new class_1799[9];
					// 1. Capture the CURRENT state of the hotbar.
					for (int i = 0; i < 9; i++) {
						initialHotbar[i] = inv.method_5438(i).method_7972();
					}

					// 2. Trigger the sort logic, which rearranges the hotbar locally.
					mixinInv.stardomclient$sortHotbar();
					// 3. Generate Swap Packets based on the change from INITIAL state to FINAL state.
					for (int targetSlot = 0; targetSlot < 9; targetSlot++) {
						class_1799 desiredItem = inv.method_5438(targetSlot);

						// Check if the desired item is in a different slot in the INITIAL state
						if (!class_1799.method_7973(initialHotbar[targetSlot], desiredItem) && !desiredItem.method_7960()) {
							int currentSlot = -1;

							// Find where the desired item was originally positioned (0-8)
							for (int i = targetSlot + 1; i < 9; i++) {
								// Search only the slots after the target, the ones before it are done
								if (class_1799.method_7973(initialHotbar[i], desiredItem)) {
									currentSlot = i;
									break;
								}
							}

							if (currentSlot != -1) {
								// 4. Convert Hotbar Indices (0-8) to Expected Container Slot IDs (36-44)
								short containerCurrentSlot = (short) (currentSlot + 36);
								short containerTargetSlot = (short) (targetSlot + 36);

								// Items and state
								class_1799 itemToPickUp = initialHotbar[currentSlot]; // Cursor's item
								class_1799 itemCurrentlyInTarget = initialHotbar[targetSlot]; // Item that ends up in cursor

								// PACKET 1: Pick up the item from its original slot
								Int2ObjectMap<class_10938> pickupTrackedStacks = new Int2ObjectOpenHashMap<>();
								pickupTrackedStacks.put(containerCurrentSlot, class_10938.method_68853(class_1799.field_8037, null));
								client.method_1562().method_52787(new class_2813(
										syncId,
										screenHandler.method_37421(),
										containerCurrentSlot,
										(byte) 0,
										class_1713.field_7790,
										pickupTrackedStacks,
										class_10938.method_68853(itemToPickUp, null)
								));
								// Inventory update 1: Slot current becomes empty, but cursor gets the pickup item
								initialHotbar[currentSlot] = class_1799.field_8037;

								// PACKET 2: Place the picked up item into the target slot (swaps itemCurrentlyInTarget to cursor if present)
								Int2ObjectMap<class_10938> placeTrackedStacks = new Int2ObjectOpenHashMap<>();
								placeTrackedStacks.put(containerTargetSlot, class_10938.method_68853(itemToPickUp, null));

								client.method_1562().method_52787(new class_2813(
										syncId,
										screenHandler.method_37421(),
										containerTargetSlot,
										(byte) 0,
										class_1713.field_7790,
										placeTrackedStacks,
										class_10938.method_68853(itemCurrentlyInTarget, null)
								));
								// Inventory update 2: Slot target gets pickup item, and original slot gets the swapped item
								initialHotbar[targetSlot] = itemToPickUp;

								// Packet 3 is sent only when the target held something. Otherwise
								// the cursor is empty after packet 2 and the source slot stays
								// empty.
								if (!itemCurrentlyInTarget.method_7960()) {
									// PACKET 3: Put the swapped item down in the slot the item came from
									Int2ObjectMap<class_10938> putDownTrackedStacks = new Int2ObjectOpenHashMap<>();
									putDownTrackedStacks.put(containerCurrentSlot, class_10938.method_68853(itemCurrentlyInTarget, null));
									client.method_1562().method_52787(new class_2813(
											syncId,
											screenHandler.method_37421(),
											containerCurrentSlot,
											(byte) 0,
											class_1713.field_7790,
											putDownTrackedStacks,
											class_10938.method_68853(class_1799.field_8037, null)
									));
									// If a swap occurred, update the originally picked up slot to hold the swapped item.
									initialHotbar[currentSlot] = itemCurrentlyInTarget;
								}
							}
						}
					}

					// 5. Final Hotbar State Update
					client.method_1562().method_52787(new class_2868(inv.method_67532()));

					client.field_1724.method_7353(class_2561.method_43470("Hotbar sorted!"), true);
				} else {
					// Reached only when the inventory does not implement IPlayerInventoryMixin. No
					// packets are sent in that case.
					client.field_1724.method_7353(class_2561.method_43470("Error: PlayerInventoryMixin not applied!"), false);
				}

			}
		});

		// --- Zoom Keybinding Registration (using KeybindManager) ---
		KeybindManager.register();

	}

	private void renderIndividualCoordsAndBiome(class_310 client, class_332 context) {
		// Both the player and the world are required because the biome is read from the world at
		// the player's position.
		if (client.field_1724 == null || client.field_1687 == null) return;

		// Check if *any* of the individual options are enabled. If not, we don't need to run the logic.
		if (!ClientConfig.isShowCoordinates() && !ClientConfig.isShowBiome()) {
			return;
		}

		// 1. Calculate data and text content
		class_2338 pos = client.field_1724.method_24515();
		String coordsText = pos.method_10263() + " / " + pos.method_10264() + " / " + pos.method_10260();

		class_6880<class_1959> biomeEntry = client.field_1687.method_23753(pos);
		String biomeText = biomeEntry.method_40230()
				.map(key -> capitalizeWords(key.method_29177().method_12832().replace("_", " ")))
				.orElse("Unknown");

		int screenWidth = client.method_22683().method_4486();
		int fontHeight = client.field_1772.field_2000;

		int coordWidth = client.field_1772.method_1727(coordsText);
		int biomeWidth = client.field_1772.method_1727(biomeText);

		int coordX, coordY;
		int biomeX, biomeY;

		// 2. Determine position based on the selected config value
		switch (ClientConfig.getCoordinatesPosition()) {
			case 0: // Top-Left (Default)
				coordX = 10;
				biomeX = 10;

				coordY = 10;
				biomeY = coordY + fontHeight;
				break;
			case 1: // Top-Middle
				// Each line is centered on its own width. A screen width of 320 and text width 60
				// give x = 160 - 30 = 130.
				coordX = (screenWidth / 2) - (coordWidth / 2);
				biomeX = (screenWidth / 2) - (biomeWidth / 2);

				coordY = 10;
				biomeY = coordY + fontHeight;
				break;
			case 2: // Top-Right
				// This keeps a 10 px right margin: 320 - 60 - 10 = 250.
				coordX = screenWidth - coordWidth - 10;
				biomeX = screenWidth - biomeWidth - 10;

				coordY = 10;
				biomeY = coordY + fontHeight;
				break;
			case 3: // Bottom-Middle
				// Position it above the hotbar/experience bar, with the biome line above the coordinates.
				int bottomOffset = 60;

				// Here the biome line sits above the coordinates, the reverse of the top layouts.
				// A height of 240 puts the coordinates at y = 180.
				coordY = client.method_22683().method_4502() - bottomOffset;
				biomeY = coordY - fontHeight;

				coordX = (screenWidth / 2) - (coordWidth / 2);
				biomeX = (screenWidth / 2) - (biomeWidth / 2);
				break;

			default: // Fallback to Top Left
				coordX = 10;
				biomeX = 10;
				coordY = 10;
				biomeY = coordY + fontHeight;
				break;
		}

		// 3. Render the texts separately based on their specific toggles

		// Render Coordinates
		if (ClientConfig.isShowCoordinates()) {
			context.method_25303(client.field_1772, coordsText, coordX, coordY, -1);
		}

		// Render Biome (takes the coordinates' place when coordinates are hidden)
		if (ClientConfig.isShowBiome()) {
			// With the coordinates hidden, the biome moves to coordY. In bottom-middle that moves
			// it down; in the other layouts it moves up.
			int finalBiomeY = ClientConfig.isShowCoordinates() ? biomeY : coordY;
			context.method_25303(client.field_1772, biomeText, biomeX, finalBiomeY, -1);
		}
	}

	/**
	 * Helper method to capitalize the first letter of every word in a string.
	 */
	private static String capitalizeWords(String input) {
		// Runs of spaces produce empty tokens, which are skipped, so "a  b" becomes "A B". Empty
		// input returns "".
		String[] words = input.split(" ");
		StringBuilder result = new StringBuilder();
		for (String word : words) {
			if (!word.isEmpty()) {
				result.append(Character.toUpperCase(word.charAt(0)))
						.append(word.substring(1))
						.append(" ");
			}
		}
		// trim drops the space appended after the last word.
		return result.toString().trim();
	}

	// Helper function to convert bytes to MiB
	private static long toMiB(long bytes) {
		return bytes / (1024 * 1024);
	}
}
