/*
 * Represents one flame sprite rising from a spawn point. The constructor offsets it up to 5 units
 * horizontally and 2 vertically, gives it a slow upward drift and a 60–99 update lifetime, and
 * picks its texture from the soul flag. update moves it and recomputes alpha from the life
 * fraction. getRenderColor scales that alpha to at most 150 for the top byte.
 */
package net.callavex.stardomsclient.client.particles;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_2960;

public class FlameParticle {
    public float x, y;
    public float vx, vy;
    public float alpha;
    public int age;
    public int maxAge;
    public final int color;
    public final class_2960 texture;

    /**
     * With one entry, the random pick in the constructor always yields index 0.
     */
    private static final List<class_2960> FLAME_TEXTURES = new ArrayList<>();
    static {
        FLAME_TEXTURES.add(class_2960.method_60656("textures/particle/flame.png"));
    }

    public FlameParticle(float x, float y, boolean isSoul, Random random) {
        this.x = x + (random.nextFloat() * 10 - 5);
        this.y = y + (random.nextFloat() * 4 - 2);

        this.vx = (random.nextFloat() - 0.5f) * 0.1f;
        // vy lies in (-0.3, -0.1], so y always decreases.
        this.vy = -random.nextFloat() * 0.2f - 0.1f;

        this.age = 0;
        this.maxAge = 60 + random.nextInt(40);
        this.alpha = 0.0f;

        if (isSoul) {
            // Both branches use white; the soul flag changes only the texture.
            this.color = Color.WHITE.getRGB();
            this.texture = class_2960.method_60656("textures/particle/soul_fire_flame.png");
        } else {
            this.color = Color.WHITE.getRGB();
            this.texture = FLAME_TEXTURES.get(random.nextInt(FLAME_TEXTURES.size()));
        }
    }

    public void update() {
        this.x += this.vx;
        this.y += this.vy;
        this.age++;

        float lifePercentage = (float) this.age / this.maxAge;
        // Rises over the first 10%, holds, then falls over the last 30%: with maxAge 80, age 68
        // gives 0.85, so 1 - 0.15/0.3 = 0.5.
        if (lifePercentage < 0.1f) {
            this.alpha = lifePercentage * 10;
        } else if (lifePercentage > 0.7f) {
            this.alpha = 1.0f - (lifePercentage - 0.7f) / 0.3f;
        } else {
            this.alpha = 1.0f;
        }
        this.alpha = Math.max(0, Math.min(1, this.alpha));
    }

    public boolean isDead() {
        return this.age >= this.maxAge;
    }

    public int getRenderColor() {
        // Scaling by 150 instead of 255 keeps even full-alpha flames partly transparent, at byte
        // 0x96.
        int alphaByte = (int) (this.alpha * 150);
        return (alphaByte << 24) | (this.color & 0x00FFFFFF);
    }
}
