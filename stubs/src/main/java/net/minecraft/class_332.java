// Stand-in for Minecraft's DrawContext (class_332): nothing is rendered; every draw call is kept in a list (what, where, text).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
	/**
	 * One draw call. x, y: where on the screen (the call's position through the current matrix);
	 * text: the plain text drawn, the texture id, or the item id; detail: the rest (colour, size, stack, lines).
	 * Kinds: text, fill, outline, texture, item, tooltip, enableScissor, disableScissor.
	 */
	public record Call(String kind, int x, int y, String text, Object detail) {
	}

	/** A filled or outlined rectangle's far corner / size, and its colour. */
	public record Rect(int x2, int y2, int color) {
	}

	/** A texture's drawn size and tint. */
	public record Texture(int width, int height, int color) {
	}

	public final List<Call> calls = new ArrayList<>();
	private final int width;
	private final int height;
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

	public class_332(class_310 client, int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** The plain text of every text call, in order. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		for (Call call : this.calls) {
			if (call.kind().equals("text")) {
				texts.add(call.text());
			}
		}
		return texts;
	}

	private void add(String kind, int x, int y, String text, Object detail) {
		Vector2f at = this.matrices.transformPosition(new Vector2f(x, y));
		this.calls.add(new Call(kind, Math.round(at.x), Math.round(at.y), text, detail));
	}

	/** getScaledWindowWidth */
	public int method_51421() {
		return this.width;
	}

	/** getScaledWindowHeight */
	public int method_51443() {
		return this.height;
	}

	/** getMatrices */
	public Matrix3x2fStack method_51448() {
		return this.matrices;
	}

	/** fill */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		add("fill", x1, y1, null, new Rect(x2, y2, color));
	}

	/** drawStrokedRectangle: a one-pixel outline (x, y, width, height, colour). */
	public void method_73198(int x, int y, int width, int height, int color) {
		add("outline", x, y, null, new Rect(x + width, y + height, color));
	}

	/** enableScissor */
	public void method_44379(int x1, int y1, int x2, int y2) {
		add("enableScissor", x1, y1, null, new Rect(x2, y2, 0));
	}

	/** disableScissor */
	public void method_44380() {
		add("disableScissor", 0, 0, null, null);
	}

	/** drawTexture(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight) */
	public void method_25290(Function<class_2960, ?> pipeline, class_2960 texture, int x, int y, float u, float v,
			int width, int height, int textureWidth, int textureHeight) {
		add("texture", x, y, String.valueOf(texture), new Texture(width, height, -1));
	}

	/** drawTexture(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight, color) */
	public void method_25291(Function<class_2960, ?> pipeline, class_2960 texture, int x, int y, float u, float v,
			int width, int height, int textureWidth, int textureHeight, int color) {
		add("texture", x, y, String.valueOf(texture), new Texture(width, height, color));
	}

	/** drawTexture(pipeline, texture, x, y, u, v, width, height, regionWidth, regionHeight, textureWidth, textureHeight, color) */
	public void method_25293(Function<class_2960, ?> pipeline, class_2960 texture, int x, int y, float u, float v,
			int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight, int color) {
		add("texture", x, y, String.valueOf(texture), new Texture(width, height, color));
	}

	private int text(class_327 textRenderer, String text, int x, int y, int color) {
		add("text", x, y, text, color);
		return x + textRenderer.method_1727(text);
	}

	/** drawCenteredTextWithShadow(String) */
	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
		text(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
	}

	/** drawCenteredTextWithShadow(Text) */
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		method_25300(textRenderer, text.method_10851(), centerX, y, color);
	}

	/** drawTextWithShadow(String) */
	public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		return text(textRenderer, text, x, y, color);
	}

	/** drawTextWithShadow(Text) */
	public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		return text(textRenderer, text.method_10851(), x, y, color);
	}

	/** drawText(OrderedText, shadow) */
	public int method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
		return text(textRenderer, class_327.plain(text), x, y, color);
	}

	/** drawText(String, shadow) */
	public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
		return text(textRenderer, text, x, y, color);
	}

	/** drawText(Text, shadow) */
	public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		return text(textRenderer, text.method_10851(), x, y, color);
	}

	/** drawItem: text is the item's id, detail a copy of the stack. */
	public void method_51427(class_1799 stack, int x, int y) {
		if (stack == null || stack.method_7960()) {
			return;
		}
		class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
		add("item", x, y, id == null ? String.valueOf(stack.method_7909()) : id.toString(), stack.method_7972());
	}

	/** drawTooltip(textRenderer, lines, x, y): text is the lines joined by newlines, detail the list of lines. */
	public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
		List<String> plain = new ArrayList<>();
		for (class_2561 line : lines) {
			plain.add(line.method_10851());
		}
		add("tooltip", x, y, String.join("\n", plain), plain);
	}
}
