// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): keeps the packets the client sends and the player list.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_634 {
	/** Every packet sent, in order. */
	public final List<class_2596<?>> sentPackets = new ArrayList<>();
	/** The player list (tab list) by player UUID. */
	public final Map<UUID, class_640> playerListEntries = new LinkedHashMap<>();

	public class_634(class_310 client) {
	}

	/** sendPacket: the stand-in keeps it. */
	public void method_52787(class_2596<?> packet) {
		// Only kept; Minecraft sends it to the server.
		this.sentPackets.add(packet);
	}

	/** getPlayerListEntry: the tab list entry of that player, or null. */
	public class_640 method_2871(UUID uuid) {
		return this.playerListEntries.get(uuid);
	}
}
