// Stand-in for Minecraft's Biome (class_1959): a biome; the stand-in's world has plains everywhere.
package net.minecraft;

public class class_1959 {
	private final float temperature;

	public class_1959(float temperature) {
		this.temperature = temperature;
	}

	/** getTemperature */
	public float method_8712() {
		return temperature;
	}
}
