// Stand-in for Minecraft's PositionedSoundInstance (class_1109): a sound with its volume and pitch.
package net.minecraft;

public class class_1109 implements class_1113 {
	private final class_6880<class_3414> sound;
	private final float volume;
	private final float pitch;

	public class_1109(class_6880<class_3414> sound, float volume, float pitch) {
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
	}

	/** master: a UI sound (volume 0.25) at that pitch. */
	public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
		return new class_1109(sound, 0.25f, pitch);
	}

	public float getPitch() {
		return this.pitch;
	}
}
