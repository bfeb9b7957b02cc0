// Stand-in for Minecraft's MathHelper (class_3532): the small math helpers the mod calls.
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	/** clamp(int, min, max) */
	public static int method_15340(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	/** clamp(double, min, max) */
	public static double method_15350(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	/** sin */
	public static float method_15374(float value) {
		return (float) Math.sin(value);
	}

	/** abs */
	public static float method_15379(float value) {
		return Math.abs(value);
	}
}
