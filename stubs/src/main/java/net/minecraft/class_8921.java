// Stand-in for Minecraft's TickManager (class_8921): the world's tick rate (20 ticks a second, 50 ms each).
package net.minecraft;

public class class_8921 {
	private float tickRate = 20.0F;

	/** getMillisPerTick */
	public float method_54749() {
		// Always 20 here; /tick rate changes it in Minecraft.
		return 1000.0F / tickRate;
	}
}
