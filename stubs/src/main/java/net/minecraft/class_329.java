// Stand-in for Minecraft's InGameHud (class_329): the HUD drawn every frame in a world (Fabric API's HUD layers), the chat and the debug HUD.
package net.minecraft;

import net.fabricmc.fabric.impl.client.rendering.HudRendering;

public class class_329 {
	private final class_338 chatHud = new class_338();
	private final class_340 debugHud = new class_340();

	private final FramePrinter hudPrinter = new FramePrinter("[HUD]");

	public class_329(class_310 client) {
	}

	/** render: draws the HUD layers registered with Fabric API, then its HudRenderCallback listeners. */
	public void method_1753(class_332 context, class_9779 tickCounter) {
		HudRendering.render(context, tickCounter);
	}

	/** Prints what a HUD frame drew. */
	public void printFrame(class_332 context) {
		this.hudPrinter.print(context.calls);
	}

	/** Prints what a frame drew (texts where, textures and items by id) after its label, when it changed; checked once a second. */
	public static final class FramePrinter {
		private final String label;
		private String lastSeen = "";
		private int frames;

		public FramePrinter(String label) {
			this.label = label;
		}

		public void print(java.util.List<class_332.Call> calls) {
			if (this.frames++ % 20 != 0) return;
			java.util.Set<String> seen = new java.util.LinkedHashSet<>();
			for (class_332.Call call : calls) {
				seen.add(call.kind().equals("text") ? "\"" + call.text() + "\"@" + call.x() + "," + call.y() : call.kind() + " " + call.text());
			}
			String line = String.join(" | ", seen);
			if (!line.equals(this.lastSeen)) System.out.println(this.label + " " + (line.isEmpty() ? "(nothing)" : line));
			this.lastSeen = line;
		}
	}

	/** getChatHud */
	public class_338 method_1743() {
		return this.chatHud;
	}

	public class_340 getDebugHud() {
		return this.debugHud;
	}
}
