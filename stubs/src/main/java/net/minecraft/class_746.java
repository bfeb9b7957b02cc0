// Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player; its messages go to the action bar or the chat.
package net.minecraft;

public class class_746 extends class_1657 {
	/** Stand-in: the text of the last action-bar message shown (null before any). */
	public String lastActionBar;

	public class_746(class_638 world) {
		this(world, "Player");
	}

	public class_746(class_638 world, String name) {
		super(world, name);
		method_5814(0.5, -60.0, 0.5);
	}

	/** sendMessage: overlay -> the action bar (printed as {@code [ACTION BAR] text}); otherwise the chat. */
	@Override
	public void method_7353(class_2561 message, boolean overlay) {
		if (overlay) {
			lastActionBar = message.method_10851();
			System.out.println("[ACTION BAR] " + lastActionBar);
		} else {
			class_310.method_1551().field_1705.method_1743().method_1812(message);
		}
	}
}
