// Stand-in for Minecraft's OrderedText (class_5481): one line of text ready to draw (here it just holds its string).
package net.minecraft;

public interface class_5481 {
	/** The characters of this line (the real one visits them with their styles). */
	String asString();

	static class_5481 of(String string) {
		return () -> string;
	}
}
