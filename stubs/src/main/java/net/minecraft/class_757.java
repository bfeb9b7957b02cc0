// Stand-in for Minecraft's GameRenderer (class_757): computes the field of view and projection each frame in a world; draws nothing.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 implements AutoCloseable {
	private final class_310 client;
	private final class_759 heldItemRenderer;
	private final class_4599 buffers;
	private final class_776 blockRenderManager;
	private final class_4184 camera = new class_4184();
	/** The title screen panorama's cube map. */
	private final class_751 field_60579;
	/** The title screen's rotating panorama. */
	private final class_766 field_60580;
	/** What the last world frame computed (for tests). */
	public float lastFov;
	public Matrix4f lastProjection;
	private boolean closed;

	public class_757(class_310 client, class_759 heldItemRenderer, class_4599 buffers, class_776 blockRenderManager) {
		this.client = client;
		this.heldItemRenderer = heldItemRenderer;
		this.buffers = buffers;
		this.blockRenderManager = blockRenderManager;
		this.field_60579 = new class_751(class_2960.method_60656("textures/gui/title/background/panorama"));
		this.field_60580 = new class_766(this.field_60579);
	}

	/** getFov: the options' field of view, in degrees. */
	public float method_3196(class_4184 camera, float tickProgress, boolean changingFov) {
		return (float) this.client.fov;
	}

	/** getBasicProjectionMatrix: a perspective projection for that field of view (degrees) and the window's aspect. */
	public Matrix4f method_22973(float fovDegrees) {
		class_1041 window = this.client.method_22683();
		float aspect = (float) window.getWidth() / (float) Math.max(1, window.getHeight());
		return new Matrix4f().perspective(fovDegrees * ((float) Math.PI / 180.0f), aspect, 0.05f, 1024.0f);
	}

	/** renderWorld: the parts of a world frame that the stand-in keeps, the field of view and the projection. */
	public void renderWorld(class_9779 tickCounter) {
		this.lastFov = this.method_3196(this.camera, tickCounter.getTickProgress(true), true);
		this.lastProjection = this.method_22973(this.lastFov);
	}

	public class_4184 getCamera() {
		return this.camera;
	}

	public class_751 getPanoramaCubeMap() {
		return this.field_60579;
	}

	public class_766 getRotatingPanoramaRenderer() {
		return this.field_60580;
	}

	public boolean isClosed() {
		return this.closed;
	}

	@Override
	public void close() {
		this.closed = true;
	}
}
