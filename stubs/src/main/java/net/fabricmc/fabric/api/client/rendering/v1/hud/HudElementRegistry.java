// Stand-in for Fabric API's HudElementRegistry: adds HUD layers, drawn in order by HudRendering.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.fabricmc.fabric.impl.client.rendering.HudRendering;
import net.minecraft.class_2960;

public final class HudElementRegistry {
	private HudElementRegistry() {
	}

	public static void addLast(class_2960 id, HudElement element) {
		HudRendering.add(id, element);
	}
}
