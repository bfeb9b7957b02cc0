// Stand-in for Minecraft's RenderTickCounter (class_9779): how far the current frame is between two ticks.
package net.minecraft;

public class class_9779 {
	private float tickProgress = 1.0f;

	public float getTickProgress(boolean ignoreFreeze) {
		return this.tickProgress;
	}
}
