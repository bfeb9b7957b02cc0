// Stand-in for Minecraft's StringVisitable (class_5348): a piece of text that can be read as a plain string.
package net.minecraft;

public interface class_5348 {
	/** The plain string of this text. */
	String getString();

	/** plain(string) */
	static class_5348 method_29430(String string) {
		return new class_5348() {
			@Override
			public String getString() {
				return string;
			}

			@Override
			public String toString() {
				return string;
			}
		};
	}
}
