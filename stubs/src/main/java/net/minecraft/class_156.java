// Stand-in for Minecraft's Util (class_156): the monotonic millisecond clock.
package net.minecraft;

public class class_156 {
	/** getMeasuringTimeMs: milliseconds from a monotonic clock (System.nanoTime). */
	public static long method_658() {
		return System.nanoTime() / 1_000_000L;
	}
}
