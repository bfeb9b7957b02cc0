// Stand-in for Minecraft's TextRenderer (class_327): a fixed-width font (6 pixels a character, 9 high) that measures and wraps text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
	/** Width of every character, in GUI pixels. */
	public static final int CHAR_WIDTH = 6;
	/** fontHeight */
	public final int field_2000 = 9;

	public class_327() {
	}

	/** The plain string of an ordered text line. */
	public static String plain(class_5481 text) {
		return text == null ? "" : text.asString();
	}

	/** getWidth(String) */
	public int method_1727(String text) {
		return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
	}

	/** getWidth(StringVisitable) */
	public int method_27525(class_5348 text) {
		return method_1727(text.getString());
	}

	/** getWidth(OrderedText) */
	public int method_30880(class_5481 text) {
		return method_1727(plain(text));
	}

	/**
	 * wrapLines: splits the text into lines no wider than maxWidth, breaking after spaces where it can
	 * (a word longer than a line is cut); newlines always break. An empty text is one empty line.
	 */
	public List<class_5481> method_1728(class_5348 text, int maxWidth) {
		int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
		List<class_5481> lines = new ArrayList<>();
		for (String paragraph : text.getString().split("\n", -1)) {
			String rest = paragraph;
			while (rest.length() > perLine) {
				int cut = rest.lastIndexOf(' ', perLine);
				if (cut <= 0) {
					lines.add(class_5481.of(rest.substring(0, perLine)));
					rest = rest.substring(perLine);
				} else {
					lines.add(class_5481.of(rest.substring(0, cut + 1)));
					rest = rest.substring(cut + 1);
				}
			}
			lines.add(class_5481.of(rest));
		}
		return lines;
	}
}
