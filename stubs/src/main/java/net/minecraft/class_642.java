// Stand-in for Minecraft's ServerInfo (class_642): a multiplayer server entry (its name and address).
package net.minecraft;

public class class_642 {
	/** name */
	public String field_3752;
	public String address;

	public class_642(String name, String address) {
		this.field_3752 = name;
		this.address = address;
	}
}
