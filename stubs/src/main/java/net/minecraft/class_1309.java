// Stand-in for Minecraft's LivingEntity (class_1309): an entity holding items in its two hands.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	private class_1799 mainHandStack = class_1799.field_8037;
	private class_1799 offHandStack = class_1799.field_8037;

	protected class_1309(class_638 world) {
		super(world);
	}

	/** getStackInHand */
	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? mainHandStack : offHandStack;
	}

	/** setStackInHand */
	public void method_6122(class_1268 hand, class_1799 stack) {
		if (hand == class_1268.field_5808) {
			mainHandStack = stack;
		} else {
			offHandStack = stack;
		}
	}
}
