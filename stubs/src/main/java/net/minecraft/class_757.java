// Stand-in for Minecraft's GameRenderer (class_757): computes the field of view and projection each frame in a world; draws nothing.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 implements AutoCloseable {
	private final class_310 client;
	private final class_4599 buffers;
	private final class_4184 camera = new class_4184();
	/** The title screen panorama's cube map. */
	private final class_751 field_60579;
	/** The title screen's rotating panorama. */
	private final class_766 field_60580;
	/** What the last world frame computed (for tests). */
	public float lastFov;
	public Matrix4f lastProjection;
	private int worldFrames;
	private String lastSeen;

	public class_757(class_310 client, class_759 heldItemRenderer, class_4599 buffers, class_776 blockRenderManager) {
		this.client = client;
		this.buffers = buffers;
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

	/** renderWorld: the parts of a world frame that the stand-in keeps: field of view, projection, crosshair target, the ground's vertices. */
	public void renderWorld(class_9779 tickCounter) {
		this.lastFov = this.method_3196(this.camera, tickCounter.getTickProgress(true), true);
		this.lastProjection = this.method_22973(this.lastFov);
		this.method_3190(tickCounter.getTickProgress(true));
		class_287 buffer = this.buffers.worldBuffer;
		buffer.vertices.clear();
		for (int i = 0; i < 4; i++) { // the ground: one grass-green quad
			buffer.method_23919(i % 3 == 0 ? 0 : 1, 0, i < 2 ? 0 : 1, 0xFF7CBD6B, 0, 0, 0, 0xF000F0, 0, 1, 0);
		}
		if (this.worldFrames++ % 20 == 0) { // what a player would see, printed when it changes (checked once a second)
			String seen = String.format("projection x/y scale %.2f/%.2f, ground colour #%08X",
					this.lastProjection.m00(), this.lastProjection.m11(), buffer.vertices.get(0).color());
			if (!seen.equals(this.lastSeen)) {
				System.out.println("[Render] " + seen);
				this.lastSeen = seen;
			}
		}
	}

	/** updateCrosshairTarget: the first non-air block on the player's line of sight within reach (4.5), else a miss. */
	public void method_3190(float tickProgress) {
		class_746 player = this.client.field_1724;
		if (player == null || this.client.field_1687 == null) {
			return;
		}
		double pitch = Math.toRadians(player.method_36455());
		double yaw = Math.toRadians(-player.method_36454());
		double dx = Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		class_243 eye = player.method_73189().method_1031(0, 1.62, 0);
		class_2338 last = class_2338.method_49637(eye.field_1352, eye.field_1351, eye.field_1350);
		for (double d = 0; d <= 4.5; d += 0.01) {
			class_243 at = eye.method_1031(dx * d, dy * d, dz * d);
			class_2338 pos = class_2338.method_49637(at.field_1352, at.field_1351, at.field_1350);
			for (class_1297 entity : this.client.field_1687.method_18112()) {
				if (entity instanceof class_1533 frame && frame.isHitBy(at)) {
					this.client.field_1765 = new class_3966(entity, at);
					return;
				}
			}
			if (!this.client.field_1687.method_8320(pos).method_26215()) {
				int ox = last.method_10263() - pos.method_10263(), oy = last.method_10264() - pos.method_10264();
				class_2350 side = oy > 0 ? class_2350.field_11036 : oy < 0 ? class_2350.field_11033
						: ox != 0 ? (ox > 0 ? class_2350.field_11034 : class_2350.field_11039)
						: (last.method_10260() > pos.method_10260() ? class_2350.field_11035 : class_2350.field_11043);
				this.client.field_1765 = new class_3965(at, side, pos, false);
				return;
			}
			last = pos;
		}
		class_243 end = eye.method_1031(dx * 4.5, dy * 4.5, dz * 4.5);
		this.client.field_1765 = class_3965.method_17778(end, class_2350.method_10150(player.method_36454()),
				class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350));
	}

	public class_4599 getBuffers() {
		return this.buffers;
	}

	@Override
	public void close() {
		// nothing to release: the stand-in renders nothing
	}
}
