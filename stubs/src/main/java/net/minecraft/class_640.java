// Stand-in for Minecraft's PlayerListEntry (class_640): a player in the tab list, with its latency.
package net.minecraft;

import java.util.UUID;

public class class_640 {
	private final UUID uuid;
	private int latency;

	public class_640(UUID uuid, int latency) {
		this.uuid = uuid;
		this.latency = latency;
	}

	/** getLatency: the ping in milliseconds. */
	public int method_2959() {
		return this.latency;
	}

	public void setLatency(int latency) {
		this.latency = latency;
	}
}
