// Stand-in for Fabric Loader's Knot: reads the mods, bootstraps Mixin and MixinExtras, and makes the transforming loader.
package net.fabricmc.loader.impl.launch.knot;

import java.lang.reflect.Method;
import java.nio.file.Path;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public final class Knot {
	private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");
	private static KnotClassLoader classLoader;

	private Knot() {
	}

	/** The transforming class loader, or null before the bootstrap. */
	public static synchronized ClassLoader classLoader() {
		return classLoader;
	}

	/**
	 * Once per JVM: sets the game directory, reads the mods, bootstraps Mixin (own service, side CLIENT) and
	 * MixinExtras, adds the mods' mixin configs, moves Mixin to its DEFAULT phase and creates the transforming
	 * class loader. Returns that loader; later calls return the same one.
	 */
	public static synchronized ClassLoader bootstrap(Path gameDir) {
		if (classLoader != null) {
			return classLoader;
		}
		ClassLoader parent = Knot.class.getClassLoader();
		FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
		loader.setGameDir(gameDir);
		loader.loadMods(parent);
		StringBuilder mods = new StringBuilder();
		for (ModContainer mod : loader.getAllMods()) {
			mods.append("\n\t- ").append(mod.getMetadata().getId()).append(' ').append(mod.getMetadata().getVersion().getFriendlyString());
		}
		LOGGER.info("Loading Minecraft {} with Fabric Loader {} (stand-in), {} mods:{}", FabricLoaderImpl.MINECRAFT_VERSION,
				FabricLoaderImpl.VERSION, loader.getAllMods().size(), mods);

		System.setProperty("mixin.service", MixinServiceKnot.class.getName());
		System.setProperty("mixin.bootstrapService", MixinServiceKnotBootstrap.class.getName());
		MixinBootstrap.init();
		IMixinTransformer transformer = MixinServiceKnot.getTransformer(); // MixinExtras needs it to exist
		MixinExtrasBootstrap.init();
		for (String config : loader.getMixinConfigs()) {
			Mixins.addConfiguration(config);
		}
		gotoPhase(MixinEnvironment.Phase.INIT);
		gotoPhase(MixinEnvironment.Phase.DEFAULT);

		classLoader = new KnotClassLoader(parent, transformer);
		loader.setTargetClassLoader(classLoader);
		return classLoader;
	}

	/** MixinEnvironment.gotoPhase is package-private; Fabric Loader calls it the same way. */
	private static void gotoPhase(MixinEnvironment.Phase phase) {
		try {
			Method method = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			method.setAccessible(true);
			method.invoke(null, phase);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not move Mixin to phase " + phase, e);
		}
	}
}
