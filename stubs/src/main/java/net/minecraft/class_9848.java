// Stand-in for Minecraft's ColorHelper (class_9848): ARGB colour helpers.
package net.minecraft;

public final class class_9848 {
	private class_9848() {
	}

	/** withAlpha(alpha 0..1, color): color's RGB with alpha floor(alpha * 255). */
	public static int method_71346(float alpha, int color) {
		int a = (int) Math.floor(alpha * 255.0f) & 0xFF;
		return a << 24 | (color & 0xFFFFFF);
	}
}
