// Stand-in for Minecraft's Entity (class_1297): a thing in the world with a position, facing, sneaking and water state.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	protected class_638 world;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;
	protected UUID uuid = UUID.randomUUID();
	private boolean sneaking;
	private boolean submergedInWater;

	public class_1297(class_638 world) {
		this.world = world;
	}

	/** setPosition */
	public void method_5814(double x, double y, double z) {
		// Only stores the coordinates; unlike Minecraft, no bounding box is recomputed.
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** getX */
	public double method_23317() {
		return x;
	}

	/** getY */
	public double method_23318() {
		return y;
	}

	/** getZ */
	public double method_23321() {
		return z;
	}

	/** The entity's position (Vec3d). */
	public class_243 method_73189() {
		return new class_243(x, y, z);
	}

	/** getBlockPos: the block the entity's position is in. */
	public class_2338 method_24515() {
		return class_2338.method_49637(x, y, z);
	}

	/** The world the entity is in. */
	public class_638 method_73183() {
		return world;
	}

	/** getUuid */
	public UUID method_5667() {
		return uuid;
	}

	/** getYaw (degrees; 0 looks south, 90 west) */
	public float method_36454() {
		return yaw;
	}

	/** setYaw */
	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	/** getPitch (degrees; 90 looks straight down) */
	public float method_36455() {
		return pitch;
	}

	/** setPitch (clamped to -90..90 as the game does) */
	public void method_36457(float pitch) {
		this.pitch = Math.max(-90.0F, Math.min(90.0F, pitch));
	}

	/** getHorizontalFacing: the horizontal direction the entity looks towards. */
	public class_2350 method_5735() {
		return class_2350.method_10150(yaw);
	}

	/** isSneaking */
	public boolean method_5715() {
		return sneaking;
	}

	/** setSneaking */
	public void method_5660(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/** isSubmergedInWater */
	public boolean method_5869() {
		return submergedInWater;
	}

	/** Stand-in: puts the entity's eyes under water or not (the game computes it from the fluid at the eyes). */
	public void setSubmergedInWater(boolean submergedInWater) {
		this.submergedInWater = submergedInWater;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[x=" + x + ", y=" + y + ", z=" + z + "]";
	}
}
