// Stand-in for Minecraft's MinecraftClient (class_310): the game client - window, input, screens, world, HUD, the 20-tick loop and the chat.
package net.minecraft;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;
import net.fabricmc.loader.api.FabricLoader;
import org.lwjgl.glfw.GLFW;

public class class_310 {
	private static class_310 instance;

	/** runDirectory */
	public final File field_1697;
	private final class_1041 window;
	/** keyboard */
	public final class_309 field_1774;
	/** mouse */
	public final class_312 field_1729;
	/** inGameHud */
	public final class_329 field_1705;
	/** textRenderer */
	public final class_327 field_1772;
	/** gameRenderer */
	public final class_757 field_1773;
	private final class_1144 soundManager = new class_1144();
	private final class_3283 resourcePackManager;
	private class_3300 resourceManager;
	/** The options' field of view, in degrees. */
	public int fov = 70;
	/** The game's own key bindings the stand-in acts on: inventory (E) and use (right mouse button). */
	public final class_304 inventoryKey;
	public final class_304 useKey;
	public final class_304 swapHandsKey;
	public final class_304 sneakKey;
	private final class_9779 tickCounter = new class_9779();

	/** currentScreen */
	public class_437 field_1755;
	/** world */
	public class_638 field_1687;
	/** player */
	public class_746 field_1724;
	/** crosshairTarget */
	public class_239 field_1765;
	/** interactionManager */
	public class_636 field_1761;
	private class_634 networkHandler;
	private class_1132 server;
	/** The multiplayer server entry (null in single player). */
	public class_642 currentServerEntry;

	/** The draw context of the last frame rendered (what it drew). */
	public class_332 lastFrame;
	private final class_329.FramePrinter screenPrinter = new class_329.FramePrinter("[Screen]");
	private int currentFps;
	private int framesThisSecond;
	private long fpsSecondStart = class_156.method_658();

	public class_310(File runDirectory) {
		instance = this;
		this.field_1697 = runDirectory;
		runDirectory.mkdirs();
		System.out.println("[Client] Starting Minecraft 1.21.9 (stand-in) in " + runDirectory.getAbsolutePath());
		this.window = new class_1041(854, 480, "Minecraft 1.21.9");
		this.field_1774 = new class_309(this);
		this.field_1729 = new class_312(this);
		this.window.setInputCallbacks(this.field_1774, this.field_1729, this::onResolutionChanged);
		this.field_1705 = new class_329(this);
		this.field_1772 = new class_327();
		class_304.class_11900 inventoryCategory = new class_304.class_11900(class_2960.method_60656("inventory"));
		class_304.class_11900 gameplayCategory = new class_304.class_11900(class_2960.method_60656("gameplay"));
		this.inventoryKey = new class_304("key.inventory", class_3675.class_307.field_1668, GLFW.GLFW_KEY_E, inventoryCategory);
		this.useKey = new class_304("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, gameplayCategory);
		this.swapHandsKey = new class_304("key.swapOffhand", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F, inventoryCategory);
		this.sneakKey = new class_304("key.sneak", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_SHIFT,
				new class_304.class_11900(class_2960.method_60656("movement")));

		FabricLoader.getInstance().invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
		FabricLoader.getInstance().invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);

		this.resourcePackManager = new class_3283();
		this.resourceManager = this.createResourceManager();
		this.field_1773 = new class_757(this, new class_759(), new class_4599(), new class_776());
	}

	/** getInstance */
	public static class_310 method_1551() {
		return instance;
	}

	/** getWindow */
	public class_1041 method_22683() {
		return this.window;
	}

	/** getSoundManager */
	public class_1144 method_1483() {
		return this.soundManager;
	}

	/** getResourcePackManager */
	public class_3283 method_1520() {
		return this.resourcePackManager;
	}

	/** getResourceManager: the client's assets from the enabled packs and the classpath. */
	public class_3300 method_1478() {
		return this.resourceManager;
	}

	/** reloadResources: rebuilds the resource manager from the enabled packs. */
	public CompletableFuture<Void> method_1521() {
		this.resourceManager = this.createResourceManager();
		return CompletableFuture.completedFuture(null);
	}

	private class_3300 createResourceManager() {
		List<Path> roots = new ArrayList<>();
		for (class_3288 profile : this.resourcePackManager.method_14444()) {
			if (profile.getRoot() != null) {
				roots.add(profile.getRoot());
			}
		}
		return new SimpleResourceManager("assets", roots);
	}

	/** getDebugHud */
	public class_340 method_53526() {
		return this.field_1705.getDebugHud();
	}

	/** getCurrentFps: the frames rendered in the last whole second. */
	public int method_47599() {
		return this.currentFps;
	}

	/** getNetworkHandler */
	public class_634 method_1562() {
		return this.networkHandler;
	}

	/** getServer: the integrated server, or null. */
	public class_1132 method_1576() {
		return this.server;
	}

	/** isIntegratedServerRunning */
	public boolean method_1496() {
		return this.server != null;
	}

	/** getCurrentServerEntry */
	public class_642 method_1558() {
		return this.currentServerEntry;
	}

	/** setScreen: closes the old screen, initialises the new one with the window's scaled size; null closes (to the title screen outside a world). */
	public void method_1507(class_437 screen) {
		if (screen == null && this.field_1687 == null) {
			screen = new class_442();
		}
		class_437 old = this.field_1755;
		if (old != null && old != screen) {
			old.method_25432();
		}
		this.field_1755 = screen;
		if (screen != null) {
			class_304.unpressAll();
			screen.method_25423(this, this.window.method_4486(), this.window.method_4502());
		}
	}

	/** openGameMenu: Escape in a world with no screen open. */
	public void openGameMenu() {
		if (this.field_1755 == null) {
			this.method_1507(new class_433(true));
		}
	}

	private void onResolutionChanged() {
		if (this.field_1755 != null) {
			this.field_1755.method_25423(this, this.window.method_4486(), this.window.method_4502());
		}
	}

	/** Stand-in for quick play: joins a flat single-player world, saved in <runDir>/saves/<levelName>. */
	public void joinWorld(String levelName) {
		Path worldDir = this.field_1697.toPath().resolve("saves").resolve(levelName);
		try {
			Files.createDirectories(worldDir);
		} catch (IOException e) {
			throw new RuntimeException("Could not create the world directory " + worldDir, e);
		}
		this.server = new class_1132(levelName, worldDir);
		this.field_1687 = new class_638();
		this.field_1724 = new class_746(this.field_1687);
		// An empty item frame on the ground, 3 blocks south of the player (look down about 28 degrees to aim at it).
		this.field_1687.addEntity(new class_1533(this.field_1687, new class_2338(0, -60, 3), class_2350.field_11036));
		this.networkHandler = new class_634(this);
		this.networkHandler.playerListEntries.put(this.field_1724.method_5667(), new class_640(this.field_1724.method_5667(), 0));
		this.field_1761 = new class_636(this);
		this.field_1765 = null;
		this.method_1507(null);
		System.out.println("[Client] Joined world \"" + levelName + "\"");
	}

	/** Leaves the world (as disconnecting does) and opens the title screen. */
	public void disconnect() {
		this.field_1687 = null;
		this.field_1724 = null;
		this.field_1765 = null;
		this.field_1761 = null;
		this.networkHandler = null;
		this.server = null;
		this.currentServerEntry = null;
		this.method_1507(new class_442());
	}

	/** doItemUse: uses the main-hand item on what the crosshair targets (a block or an entity). */
	public void method_1583() {
		if (this.field_1761 == null || this.field_1724 == null) {
			return;
		}
		class_239 target = this.field_1765;
		if (target == null) {
			return;
		}
		class_239.class_240 type = target.method_17783();
		if (type == class_239.class_240.field_1331) {
			this.field_1761.method_2905(this.field_1724, ((class_3966) target).method_17782(), class_1268.field_5808);
		} else if (type == class_239.class_240.field_1332) {
			this.field_1761.method_2896(this.field_1724, class_1268.field_5808, (class_3965) target);
		}
	}

	/** One client tick: window events, the game's key bindings, then Fabric API's end-of-tick event. */
	public void tick() {
		this.window.pollEvents();
		if (this.field_1724 != null) {
			this.field_1724.method_5660(this.sneakKey.method_1434());
		}
		if (this.field_1687 != null && this.field_1755 == null) {
			while (this.inventoryKey.method_1436()) {
				if (this.field_1724 != null && this.field_1755 == null) {
					this.method_1507(new class_490(this.field_1724));
				}
			}
			while (this.useKey.method_1436()) {
				this.method_1583();
			}
			while (this.swapHandsKey.method_1436() && this.field_1724 != null) {
				class_1799 main = this.field_1724.method_5998(class_1268.field_5808);
				this.field_1724.method_6122(class_1268.field_5808, this.field_1724.method_5998(class_1268.field_5810));
				this.field_1724.method_6122(class_1268.field_5810, main);
			}
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** One frame: the field of view (in a world), the HUD (in a world), then the open screen; kept in lastFrame. */
	public void render() {
		if (this.field_1687 != null) {
			this.field_1773.renderWorld(this.tickCounter);
		}
		int width = this.window.method_4486();
		int height = this.window.method_4502();
		class_332 context = new class_332(this, width, height);
		if (this.field_1687 != null) {
			this.field_1705.method_1753(context, this.tickCounter);
			this.field_1705.printFrame(context);
		}
		class_437 screen = this.field_1755;
		if (screen != null) {
			int mouseX = (int) (this.field_1729.method_1603() * width / this.window.getWidth());
			int mouseY = (int) (this.field_1729.method_1604() * height / this.window.getHeight());
			int hudCalls = context.calls.size();
			screen.method_25394(context, mouseX, mouseY, this.tickCounter.getTickProgress(false));
			this.screenPrinter.print(context.calls.subList(hudCalls, context.calls.size()));
		} else {
			this.screenPrinter.print(java.util.List.of());
		}
		this.lastFrame = context;
		this.framesThisSecond++;
		long now = class_156.method_658();
		if (now - this.fpsSecondStart >= 1000L) {
			this.currentFps = this.framesThisSecond;
			this.framesThisSecond = 0;
			this.fpsSecondStart = now;
		}
	}

	/** A line typed into the chat: "/cmd" runs a command (client commands first, then the server's), anything else is said. */
	public void chat(String line) {
		if (line.startsWith("/")) {
			String command = line.substring(1);
			if (ClientCommandInternals.executeCommand(command)) {
				return;
			}
			if (this.server != null) {
				this.server.method_3734().method_44252(this.server.method_3739(), command);
			} else {
				this.field_1705.method_1743().method_1812(class_2561.method_43470("Unknown or incomplete command: " + command));
			}
		} else if (!line.isBlank()) {
			String name = this.field_1724 != null ? this.field_1724.getNameString() : "Player";
			this.field_1705.method_1743().method_1812(class_2561.method_43470("<" + name + "> " + line));
		}
	}

	/** The game loop: 20 ticks a second (tick, the chat lines typed, a frame) until the input ends or the window closes. */
	public void run(InputStream chatIn) {
		ConcurrentLinkedQueue<String> lines = new ConcurrentLinkedQueue<>();
		AtomicBoolean inputEnded = new AtomicBoolean();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(chatIn, StandardCharsets.UTF_8))) {
				String line;
				while ((line = in.readLine()) != null) {
					lines.add(line);
				}
			} catch (IOException e) {
				System.err.println("[Client] Chat input failed: " + e);
			}
			inputEnded.set(true);
		}, "Chat input");
		reader.setDaemon(true);
		reader.start();

		long nextTick = class_156.method_658();
		while (true) {
			boolean ended = inputEnded.get();
			this.tick();
			String line;
			while ((line = lines.poll()) != null) {
				this.chat(line);
			}
			this.render();
			if ((ended && lines.isEmpty()) || this.window.shouldClose()) {
				break;
			}
			nextTick += 50L;
			long wait = nextTick - class_156.method_658();
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			} else {
				nextTick = class_156.method_658();
			}
		}
		this.stop();
	}

	/** Ends the game: closes the game renderer and the window. */
	public void stop() {
		System.out.println("[Client] Stopping!");
		if (this.field_1755 != null) {
			this.field_1755.method_25432();
		}
		this.field_1773.close();
		this.window.close();
	}
}
