// Stand-in for Minecraft's BufferBuilder (class_287): a vertex consumer that keeps every vertex it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
	/** Every vertex given, in order. */
	public final List<Vertex> vertices = new ArrayList<>();

	@Override
	public void method_23919(float x, float y, float z, int color, float u, float v, int overlay, int light,
			float normalX, float normalY, float normalZ) {
		this.vertices.add(new Vertex(x, y, z, color, u, v, overlay, light, normalX, normalY, normalZ));
	}

	public record Vertex(float x, float y, float z, int color, float u, float v, int overlay, int light,
			float normalX, float normalY, float normalZ) {
	}
}
