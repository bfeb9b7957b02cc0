// Stand-in for Fabric Loader's KnotClient: the launcher's main class; bootstraps, then runs Minecraft's Main in the Knot loader.
package net.fabricmc.loader.impl.launch.knot;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Paths;

public final class KnotClient {
	private KnotClient() {
	}

	public static void main(String[] args) throws Throwable {
		String gameDir = ".";
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--gameDir")) {
				gameDir = args[i + 1];
			}
		}
		ClassLoader loader = Knot.bootstrap(Paths.get(gameDir));
		Thread.currentThread().setContextClassLoader(loader);
		try {
			Class.forName("net.minecraft.client.main.Main", true, loader)
					.getMethod("main", String[].class)
					.invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
