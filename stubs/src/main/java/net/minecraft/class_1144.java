// Stand-in for Minecraft's SoundManager (class_1144): keeps the sounds played (nothing is heard).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
	/** Every sound played, in order. */
	public final List<class_1113> played = new ArrayList<>();

	/** play */
	public void method_4873(class_1113 sound) {
		this.played.add(sound);
	}
}
