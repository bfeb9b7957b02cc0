// Stand-in for Minecraft's ServerInfo (class_642): a multiplayer server entry (its name).
package net.minecraft;

public class class_642 {
	/** name */
	public String field_3752;
}
