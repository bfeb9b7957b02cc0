// Stand-in for Minecraft's SoundManager (class_1144): takes the sounds played (nothing is heard, nothing is kept).
package net.minecraft;

public class class_1144 {
	/** play */
	public void method_4873(class_1113 sound) {
	}
}
