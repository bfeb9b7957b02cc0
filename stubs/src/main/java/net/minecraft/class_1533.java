// Stand-in for Minecraft's ItemFrameEntity (class_1533): an item frame hanging in a block, facing away from its wall.
package net.minecraft;

public class class_1533 extends class_1297 {
	private class_2338 attachedPos;
	private class_2350 facing;

	/** A frame in the block {@code pos}, hung on the wall behind it (at {@code pos} offset against {@code facing}). */
	public class_1533(class_638 world, class_2338 pos, class_2350 facing) {
		super(world);
		this.attachedPos = pos;
		setFacing(facing);
	}

	/** Stand-in: sets the facing (setFacing) and moves the frame against the wall behind it, as the game places it. */
	public void setFacing(class_2350 facing) {
		// Unlike Minecraft, yaw and pitch are not set from the facing.
		this.facing = facing;
		double depth = 0.5 - 0.03125; // half a block less half the frame's thickness
		method_5814(attachedPos.method_10263() + 0.5 - facing.method_10148() * depth,
				attachedPos.method_10264() + 0.5 - facing.method_10164() * depth,
				attachedPos.method_10260() + 0.5 - facing.method_10165() * depth);
	}

	/** Stand-in for the frame's hit box: whether a point is inside it (3/4 of a block across, 1/16 thick). */
	public boolean isHitBy(class_243 p) {
		double dx = Math.abs(p.field_1352 - method_23317()), dy = Math.abs(p.field_1351 - method_23318()), dz = Math.abs(p.field_1350 - method_23321());
		return dx <= (facing.method_10148() != 0 ? 0.03125 : 0.375) && dy <= (facing.method_10164() != 0 ? 0.03125 : 0.375)
				&& dz <= (facing.method_10165() != 0 ? 0.03125 : 0.375);
	}

	/** getHorizontalFacing: the frame's facing. */
	@Override
	public class_2350 method_5735() {
		return facing;
	}
}
