// Stand-in for Minecraft's HitResult (class_239): what the crosshair points at (a position and a kind).
package net.minecraft;

public abstract class class_239 {
	protected final class_243 field_1329; // pos

	protected class_239(class_243 pos) {
		this.field_1329 = pos;
	}

	/** getType */
	public abstract class_240 method_17783();

	/** Stand-in for Minecraft's HitResult$Type (class_239.class_240): missed, a block or an entity. */
	public enum class_240 {
		field_1333, // MISS
		field_1332, // BLOCK
		field_1331  // ENTITY
	}
}
