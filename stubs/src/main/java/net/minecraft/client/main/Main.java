// Stand-in for Minecraft's client Main (net.minecraft.client.main.Main): reads the launch arguments and starts the client.
package net.minecraft.client.main;

import java.io.File;

import net.minecraft.class_310;
import net.minecraft.class_442;

public class Main {
	public static void main(String[] args) {
		String gameDir = ".";
		String quickPlayWorld = null;
		for (int i = 0; i < args.length; i++) {
			if ("--gameDir".equals(args[i]) && i + 1 < args.length) {
				gameDir = args[++i];
			} else if ("--quickPlaySingleplayer".equals(args[i]) && i + 1 < args.length) {
				quickPlayWorld = args[++i];
			}
		}
		if (System.getProperty("fabric-api.datagen") != null) {
			net.fabricmc.fabric.impl.datagen.FabricDataGenHelper.run();
			return;
		}
		class_310 client = new class_310(new File(gameDir));
		if (quickPlayWorld != null) {
			client.joinWorld(quickPlayWorld);
		} else {
			client.method_1507(new class_442());
			System.out.println("[Client] Opened the title screen");
		}
		client.run(System.in);
	}

	/** For tests: the client with the title screen open, no loop (the tests tick and render it). */
	public static class_310 startForTests(File gameDir) {
		class_310 client = new class_310(gameDir);
		client.method_1507(new class_442());
		return client;
	}
}
