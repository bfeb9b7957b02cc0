/*
 * Tracks one soul particle that drifts in a random direction and animates through ten soul frames
 * over its 50–79 update life. update moves it and sets alpha to rise over the first fifth of life
 * and fall to zero at maxAge. getTexture maps age/maxAge to a frame index. getRenderColor always
 * returns opaque white, so the computed alpha does not reach it.
 */
package net.callavex.stardomsclient.client.particles;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_2960;

public class SoulParticle {
    public float x, y;
    public float vx, vy;
    public float alpha;
    public int age;
    public int maxAge;
    public String type;

    private static final List<class_2960> SOUL_PARTICLE_TEXTURES = new ArrayList<>();
    static {
        for (int i = 0; i <= 9; i++) {
            SOUL_PARTICLE_TEXTURES.add(class_2960.method_60656("textures/particle/soul_" + i + ".png"));
        }
    }

    public SoulParticle(float x, float y, Random random, String type) {
        this.x = x + (random.nextFloat() * 8 - 4);
        this.y = y + (random.nextFloat() * 8 - 4);

        this.vx = (random.nextFloat() - 0.5f) * 0.3f;
        this.vy = (random.nextFloat() - 0.5f) * 0.3f;

        this.age = 0;
        this.maxAge = 50 + random.nextInt(30);
        this.alpha = 0.0f;
        this.type = type;
    }

    public class_2960 getTexture() {
        // With maxAge 50, age 26 gives 0.52 * 10 = 5.2, truncated to 5; the min holds frame 9 once
        // age reaches maxAge.
        int frame = (int)(((float)this.age / this.maxAge) * SOUL_PARTICLE_TEXTURES.size());
        frame = Math.min(SOUL_PARTICLE_TEXTURES.size() - 1, frame);
        return SOUL_PARTICLE_TEXTURES.get(frame);
    }

    public void update() {
        this.x += this.vx;
        this.y += this.vy;
        this.age++;

        float lifePercentage = (float) this.age / this.maxAge;
        // With maxAge 60, age 6 gives 0.1/0.2 = 0.5, and age 36 gives 0.6, so 1 - 0.4/0.8 = 0.5.
        if (lifePercentage < 0.2f) {
            this.alpha = lifePercentage / 0.2f;
        } else {
            this.alpha = 1.0f - (lifePercentage - 0.2f) / 0.8f;
        }
        this.alpha = Math.max(0, Math.min(1, this.alpha));
    }

    public boolean isDead() {
        return this.age >= this.maxAge;
    }

    public int getRenderColor() {
        // Opaque white.
        return 0xFFFFFFFF;
    }
}
