// Stand-in for Fabric API's HUD rendering hook: draws the registered HUD elements, then HudRenderCallback.
package net.fabricmc.fabric.impl.client.rendering;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudRendering {
	private static final List<Map.Entry<class_2960, HudElement>> ELEMENTS = new ArrayList<>();

	private HudRendering() {
	}

	public static void add(class_2960 id, HudElement element) {
		ELEMENTS.add(new AbstractMap.SimpleImmutableEntry<>(id, element));
	}

	/** Called by the HUD (class_329.method_1753) on every frame in a world. */
	public static void render(class_332 context, class_9779 tickCounter) {
		for (Map.Entry<class_2960, HudElement> element : ELEMENTS) {
			element.getValue().render(context, tickCounter);
		}
		HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
	}
}
