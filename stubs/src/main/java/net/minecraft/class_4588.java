// Stand-in for Minecraft's VertexConsumer (class_4588): takes vertices.
package net.minecraft;

public interface class_4588 {
	/** vertex(x, y, z, color ARGB, u, v, overlay, light, normalX, normalY, normalZ) */
	void method_23919(float x, float y, float z, int color, float u, float v, int overlay, int light,
			float normalX, float normalY, float normalZ);
}
