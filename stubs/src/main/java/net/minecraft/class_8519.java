// Stand-in for Minecraft's SplashTextRenderer (class_8519): the title screen's yellow splash text, drawn tilted beside the logo.
package net.minecraft;

public class class_8519 {
	private final String text;

	public class_8519(String text) {
		this.text = text;
	}

	/** render(context, screenWidth, textRenderer, alpha) */
	public void method_51453(class_332 context, int screenWidth, class_327 textRenderer, float alpha) {
		context.method_51448().pushMatrix();
		context.method_51448().translate(screenWidth / 2.0F + 123.0F, 69.0F);
		context.method_51448().rotate(-0.34906584F);
		float scale = 1.8F * 100.0F / (textRenderer.method_1727(this.text) + 32);
		context.method_51448().scale(scale, scale);
		int alphaBits = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
		context.method_25300(textRenderer, this.text, 0, -8, (alphaBits << 24) | 0xFFFF00);
		context.method_51448().popMatrix();
	}
}
