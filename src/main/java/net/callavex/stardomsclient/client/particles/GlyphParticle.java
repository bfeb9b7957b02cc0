/*
 * Tracks one glyph particle: position, velocity, a linear fade and a source cell in a 16×16 grid
 * of 8-pixel cells. Each update moves it and lowers alpha from 1 toward 0 across its 20–39 update
 * life.
 */
package net.callavex.stardomsclient.client.particles;

import java.util.Random;

public class GlyphParticle {
    public float x, y;
    public float vx, vy;
    public int age;
    public int maxAge;
    public float alpha;
    public final float u, v;
    public final int width = 8, height = 8;

    public GlyphParticle(float x, float y, Random random) {
        this.x = x + (random.nextFloat() * 8 - 4);
        this.y = y + (random.nextFloat() * 8 - 4);

        this.vx = (random.nextFloat() - 0.5f) * 0.5f;
        // vy lies in (-0.8, 0], so the glyph never moves toward larger y.
        this.vy = -random.nextFloat() * 0.8f;

        this.age = 0;
        this.maxAge = 20 + random.nextInt(20);
        this.alpha = 1.0f;

        int gridX = random.nextInt(16);
        int gridY = random.nextInt(16);

        // u and v are cell offsets from 0 to 120 in steps of 8; for example, cell (3, 5) gives
        // (24, 40).
        this.u = gridX * width;
        this.v = gridY * height;

    }

    public void update() {
        this.x += this.vx;
        this.y += this.vy;
        this.age++;
        this.alpha = 1.0f - (float) this.age / this.maxAge;
    }

    public boolean isDead() {
        return this.age >= this.maxAge;
    }
}
