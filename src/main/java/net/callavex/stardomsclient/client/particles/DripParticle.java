/*
 * Models a falling liquid drop whose texture and tint are chosen once from a liquid-type string.
 * The constructor sets the start point, drift, a 30–49 update lifetime and the texture and color.
 * Each update applies gravity to vy, drifts a base x and sways x around that base on a sine wave.
 * getRenderColor derives alpha from age/maxAge on each call instead of storing it.
 */
package net.callavex.stardomsclient.client.particles;

import java.util.Random;

import net.minecraft.class_2960;

public class DripParticle {
    public float x, y;
    public float vx, vy;
    /**
     * Base x that drifts by vx; x is rebuilt from it each update so the sway does not accumulate.
     */
    public float initialX;
    public float rotation;
    public int age;
    public int maxAge;
    public final int color;
    public final class_2960 texture;

    public DripParticle(float x, float y, String liquidType, Random random) {
        this.initialX = x + (random.nextFloat() * 10 - 5);
        this.x = this.initialX;
        this.y = y + (random.nextFloat() * 4 - 2);

        this.vx = (random.nextFloat() - 0.5f) * 0.1f;
        // vy starts in [0.05, 0.15) and update adds 0.01 per call, so y only grows and the drop
        // speeds up.
        this.vy = random.nextFloat() * 0.1f + 0.05f;

        this.age = 0;
        this.maxAge = 30 + random.nextInt(20);

        // Matching uses equals, so it is exact and case-sensitive, and a null liquidType throws
        // NullPointerException here.
        if (liquidType.equals("lava")) {
            this.texture = class_2960.method_60655("minecraft", "textures/particle/lava.png");
            this.color = 0xFF4500;
        } else if (liquidType.equals("slime")) {
            this.texture = class_2960.method_60655("minecraft", "textures/particle/drip_fall.png");
            this.color = 0x50C878;
        } else if (liquidType.equals("honey")) {
            this.texture = class_2960.method_60655("minecraft", "textures/particle/drip_fall.png");
            this.color = 0xFFB90F;
        } else {
            this.texture = class_2960.method_60655("minecraft", "textures/particle/drip_fall.png");
            // Every unmatched string uses drip_fall; only "water" is tinted blue, and all others
            // are white.
            this.color = liquidType.equals("water") ? 0x3978B0 : 0xFFFFFF;
        }
    }

    public void update() {
        this.vy += 0.01f;
        this.y += this.vy;
        this.initialX += this.vx;
        // Sway amplitude is 2 with a period of 20π (about 63 updates); at age 0 the sine term is
        // 0, so x equals the already drifted initialX.
        this.x = this.initialX + (float) Math.sin(this.age / 10.0) * 2.0f;
        this.age++;
    }

    public boolean isDead() {
        return this.age >= this.maxAge;
    }

    public int getRenderColor() {
        float alpha;
        float lifePercentage = (float) this.age / this.maxAge;

        // Fades in over the first 10% of life and out over the last 20%: with maxAge 40, age 2
        // gives 0.05 * 10 = 0.5, and age 36 gives 0.9, so 1 - 0.1/0.2 = 0.5.
        if (lifePercentage < 0.1f) {
            alpha = lifePercentage * 10;
        } else if (lifePercentage > 0.8f) {
            alpha = 1.0f - (lifePercentage - 0.8f) / 0.2f;
        } else {
            alpha = 1.0f;
        }

        // The clamp matters once age passes maxAge, where the fade-out term would go negative.
        alpha = Math.max(0, Math.min(1, alpha));
        int alphaByte = (int) (alpha * 255);
        return (alphaByte << 24) | (this.color & 0x00FFFFFF);
    }
}
