// Stand-in for Minecraft's InGameHud (class_329): the HUD drawn every frame in a world (Fabric API's HUD layers), the chat and the debug HUD.
package net.minecraft;

import net.fabricmc.fabric.impl.client.rendering.HudRendering;

public class class_329 {
	private final class_310 client;
	private final class_338 chatHud = new class_338();
	private final class_340 debugHud = new class_340();

	public class_329(class_310 client) {
		this.client = client;
	}

	/** render: draws the HUD layers registered with Fabric API, then its HudRenderCallback listeners. */
	public void method_1753(class_332 context, class_9779 tickCounter) {
		HudRendering.render(context, tickCounter);
	}

	/** getChatHud */
	public class_338 method_1743() {
		return this.chatHud;
	}

	public class_340 getDebugHud() {
		return this.debugHud;
	}
}
