// Stand-in for Minecraft's PositionedSoundInstance (class_1109): a sound to play (the stand-in keeps nothing of it).
package net.minecraft;

public class class_1109 implements class_1113 {
	/** master: a UI sound at that pitch. */
	public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
		return new class_1109();
	}
}
