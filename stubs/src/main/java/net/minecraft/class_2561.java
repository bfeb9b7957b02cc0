// Stand-in for Minecraft's Text (class_2561): chat/GUI text whose plain string is what the game prints.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message, class_5348 {
	/** getString: the plain text, siblings included. */
	String method_10851();

	@Override
	default String getString() {
		return method_10851();
	}

	/** The colour (a class_124) set on this text's style, or null. */
	default class_124 getColor() {
		return null;
	}

	/** literal(string) */
	static class_5250 method_43470(String string) {
		return new class_5250(string);
	}

	/** of(string) */
	static class_2561 method_30163(String string) {
		return new class_5250(string == null ? "" : string);
	}
}
