// Stand-in for Minecraft's CubeMapRenderer (class_751): the title screen panorama's cube map (its texture id).
package net.minecraft;

public class class_751 {
	private final class_2960 faces;

	public class_751(class_2960 faces) {
		this.faces = faces;
	}
}
