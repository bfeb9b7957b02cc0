/*
 * Drives a running client through world effects by feeding GLFW mouse and key events through its
 * window handle, ticking and rendering, then checking the recorded uses, vertex colours and
 * projection matrix. Each test turns modes on through the static ClientConfig setters. It then
 * puts them back, and disconnects, in a finally block, so a failed assertion doesn't leave a mode
 * on for the next test.
 */
package net.callavex.stardomsclient.world;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.callavex.stardomsclient.util.ClientConfig;
import net.fabricmc.fabric.impl.datagen.FabricDataGenHelper;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WorldEffectsTest {
	final class_310 client = class_310.method_1551();
	final long handle = client.method_22683().method_4490();

	/**
	 * Presses and releases the right button, ticks once, and returns the newest entry of
	 * field_1761.uses, which callers cast to BlockUse or EntityUse.
	 */
	Object useAfterRightClick() {
		client.field_1729.onMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_PRESS, 0);
		client.field_1729.onMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_RELEASE, 0);
		client.tick();
		return client.field_1761.uses.get(client.field_1761.uses.size() - 1);
	}

	/**
	 * Renders one frame and returns the packed ARGB colour of the first world-buffer vertex, which
	 * these tests take as the ground.
	 */
	int groundColour() {
		client.render();
		return client.field_1773.getBuffers().worldBuffer.vertices.get(0).color();
	}

	@Test
	void useOnItemFrameActsOnTheBlockBehindUnlessSneakingOrOff() {
		client.joinWorld("WorldEffectsTest");
		try {
			// look down about 28 degrees at the world's item frame on the ground at (0, -60, 3)
			double x = client.field_1729.method_1603(), y = client.field_1729.method_1604();
			client.field_1729.onCursorPos(handle, x, y + 186);
			// Rendered before reading field_1765 so the target reflects the moved cursor.
			client.render();
			assertInstanceOf(class_1533.class, ((class_3966) client.field_1765).method_17782());
			class_3965 hit = ((class_636.BlockUse) useAfterRightClick()).hit();
			// Passthrough is on here, so the use lands on the block under the frame, one lower at
			// y -61.
			assertEquals(new class_2338(0, -61, 3), hit.method_17777());
			assertEquals(class_2350.field_11036, hit.method_17780());

			client.field_1774.onKey(handle, GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_PRESS, 0);
			assertInstanceOf(class_1533.class, ((class_636.EntityUse) useAfterRightClick()).entity());
			client.field_1774.onKey(handle, GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_RELEASE, 0);

			ClientConfig.setItemFramePassthrough(false);
			// With passthrough off the frame itself is used even without shift, which was released
			// above.
			assertInstanceOf(class_636.EntityUse.class, useAfterRightClick());
		} finally {
			ClientConfig.setItemFramePassthrough(true);
			client.disconnect();
		}
	}

	@Test
	void worldVerticesTurnBlueOrRainbow() {
		int colourSetting = ClientConfig.getColor();
		client.joinWorld("WorldEffectsTest");
		try {
			assertEquals(0xFF7CBD6B, groundColour());
			ClientConfig.setBlueWorld(true);
			// Blue tint of the default ground, each channel cut down: 0x7C*0.3=37.2 gives 0x25,
			// 0xBD*0.3=56.7 gives 0x38, 0x6B*0.3+178.5=210.6 gives 0xD2.
			assertEquals(0xFF2538D2, groundColour());
			ClientConfig.setRainbowMode(true);
			int first = groundColour();
			assertNotEquals(0xFF2538D2, first);
			// Two renders give different colours, so rainbow moves on between frames.
			assertNotEquals(first, groundColour());
		} finally {
			ClientConfig.setRainbowMode(false);
			ClientConfig.setBlueWorld(false);
			ClientConfig.setColor(colourSetting);
			client.disconnect();
		}
	}

	@Test
	void australiaModeTurnsTheProjectionUpsideDown() {
		client.joinWorld("WorldEffectsTest");
		try {
			client.render();
			// Copied, and copied again before rotateZ, since JOML's rotateZ changes the matrix it
			// is called on.
			Matrix4f normal = new Matrix4f(client.field_1773.lastProjection);
			ClientConfig.setAustraliaMode(true);
			client.render();
			assertTrue(new Matrix4f(normal).rotateZ((float) Math.PI).equals(client.field_1773.lastProjection, 1e-5f));
		} finally {
			ClientConfig.setAustraliaMode(false);
			client.disconnect();
		}
	}

	@Test
	void dataGenerationMakesThePack() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			FabricDataGenHelper.run();
		} finally {
			// Restored in finally so a failing run doesn't leave System.out captured.
			System.setOut(console);
		}
		assertTrue(out.toString().contains("StardomsclientDataGenerator of mod stardomsclient"), out::toString);
		assertTrue(out.toString().contains("Mod stardomsclient made 1 pack(s)"), out::toString);
	}

	int tint(class_287 buffer, int colour) {
		buffer.method_23919(0, 0, 0, colour, 0, 0, 0, 0, 0, 1, 0);
		return buffer.vertices.get(buffer.vertices.size() - 1).color();
	}

	@Test
	void colourArithmeticAtItsBounds() {
		int colourSetting = ClientConfig.getColor();
		try {
			ClientConfig.setBlueWorld(true);
			class_287 blue = new class_287();
			assertEquals(0x000000B2, tint(blue, 0x00000000)); // 0.7 * 255 = 178.5, cut to 178
			assertEquals(0xFF4C4CFF, tint(blue, 0xFFFFFFFF)); // 76.5 -> 76; blue reaches 255 exactly
			assertEquals(0x804C4CFF, tint(blue, 0x80FFFFFF)); // alpha kept
			ClientConfig.setRainbowMode(true); // rainbow goes first
			class_287 rainbow = new class_287();
			// Rainbow replaces red, green and blue but keeps the input alpha 0x80; at hue 0.01
			// green is 0.06*255=15.3, cut to 0x0F.
			assertEquals(0x80FF0F00, tint(rainbow, 0x80FFFFFF)); // hue 0.01
			for (int i = 2; i < 101; i++) {
				tint(rainbow, 0);
			}
			// This is the 101st tint on this buffer; the hue has passed 1.0 and reset to 0, giving
			// pure red, with only the input alpha kept.
			assertEquals(0x00FF0000, tint(rainbow, 0x00123456)); // hue passed 1.0: back to 0
		} finally {
			ClientConfig.setRainbowMode(false);
			ClientConfig.setBlueWorld(false);
			ClientConfig.setColor(colourSetting);
		}
	}
}
