// Stand-in for Minecraft's ChatHud (class_338): prints each chat message as "[CHAT] text" and keeps it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_338 {
	/** Every message added, in order. */
	public final List<class_2561> messages = Collections.synchronizedList(new ArrayList<>());

	/** addMessage */
	public void method_1812(class_2561 message) {
		this.messages.add(message);
		System.out.println("[CHAT] " + message.method_10851());
	}
}
