// Stand-in for Minecraft's TickManager (class_8921): the world's tick rate (20 ticks a second, 50 ms each).
package net.minecraft;

public class class_8921 {
	private float tickRate = 20.0F;

	/** getTickRate: ticks per second. */
	public float method_54748() {
		return tickRate;
	}

	/** getMillisPerTick */
	public float method_54749() {
		return 1000.0F / tickRate;
	}

	/** Stand-in: sets the tick rate (ticks per second), as /tick rate does. */
	public void setTickRate(float tickRate) {
		this.tickRate = tickRate;
	}
}
