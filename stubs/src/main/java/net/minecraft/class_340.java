// Stand-in for Minecraft's DebugHud (class_340): the F3 debug screen, shown or hidden.
package net.minecraft;

public class class_340 {
	private boolean showDebugHud;

	/** shouldShowDebugHud */
	public boolean method_53536() {
		return this.showDebugHud;
	}

	/** F3 */
	public void toggleDebugHud() {
		this.showDebugHud = !this.showDebugHud;
	}

	public void setShowDebugHud(boolean show) {
		this.showDebugHud = show;
	}
}
