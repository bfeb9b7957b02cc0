// Stand-in for Minecraft's NarrationMessageBuilder (class_6382): collects what a widget would narrate (kept as plain lines).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6382 {
	/** Each narrated part as "part: text". */
	public final List<String> parts = new ArrayList<>();

	/** put(part, text) */
	public void put(String part, class_2561 text) {
		this.parts.add(part + ": " + text.method_10851());
	}
}
