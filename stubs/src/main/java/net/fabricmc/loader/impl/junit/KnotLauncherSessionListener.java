// Stand-in for fabric-loader-junit's session listener: starts the stand-in game once and runs tests in the Knot loader.
package net.fabricmc.loader.impl.junit;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import net.fabricmc.loader.impl.launch.knot.Knot;

public final class KnotLauncherSessionListener implements LauncherSessionListener {
	private static ClassLoader knotLoader;
	private ClassLoader previous;

	/**
	 * Unlike fabric-loader-junit, which only initializes Knot, this also starts the game through
	 * Main.startForTests. That happens once per JVM, in stardom.gameDir (default target/run).
	 */
	private static synchronized ClassLoader start() {
		if (knotLoader == null) {
			File gameDir = new File(System.getProperty("stardom.gameDir", "target/run"));
			gameDir.mkdirs();
			ClassLoader loader = Knot.bootstrap(gameDir.toPath());
			Thread thread = Thread.currentThread();
			ClassLoader old = thread.getContextClassLoader();
			thread.setContextClassLoader(loader);
			try {
				Class.forName("net.minecraft.client.main.Main", true, loader)
						.getMethod("startForTests", File.class)
						.invoke(null, gameDir);
			} catch (InvocationTargetException e) {
				throw new IllegalStateException("The stand-in game failed to start", e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Could not start the stand-in game", e);
			} finally {
				thread.setContextClassLoader(old);
			}
			knotLoader = loader;
		}
		return knotLoader;
	}

	@Override
	public void launcherSessionOpened(LauncherSession session) {
		ClassLoader loader = start();
		previous = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(loader);
	}

	@Override
	public void launcherSessionClosed(LauncherSession session) {
		Thread.currentThread().setContextClassLoader(previous);
	}
}
