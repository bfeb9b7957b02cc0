// Stand-in for Minecraft's MutableText (class_5250): literal text with a colour and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final String content;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_124 color;

	class_5250(String content) {
		this.content = content;
	}

	static class_5250 copyOf(class_2561 text) {
		if (text instanceof class_5250 m) {
			class_5250 copy = new class_5250(m.content);
			copy.color = m.color;
			copy.siblings.addAll(m.siblings);
			return copy;
		}
		return new class_5250(text.method_10851());
	}

	/** append(text) */
	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	/** formatted(formatting): colours set the text's colour. */
	public class_5250 method_27692(class_124 formatting) {
		// A formatting that is not a colour (such as bold) is dropped in this stub, unlike
		// Minecraft, which adds it to the text's style.
		if (formatting.method_543()) {
			this.color = formatting;
		}
		return this;
	}

	@Override
	public class_124 getColor() {
		return color;
	}

	@Override
	public String method_10851() {
		if (siblings.isEmpty()) {
			return content;
		}
		StringBuilder sb = new StringBuilder(content);
		for (class_2561 sibling : siblings) {
			sb.append(sibling.method_10851());
		}
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_5250 other && content.equals(other.content) && color == other.color && siblings.equals(other.siblings);
	}

	@Override
	public int hashCode() {
		return content.hashCode() * 31 + siblings.hashCode();
	}

	@Override
	public String toString() {
		return method_10851();
	}
}
