/*
 * Holds one bubble: the constructor scatters it within 3 units of a spawn point and gives it a
 * small horizontal drift and a steady move toward lower y. Each update call moves it, ages it by
 * one and recomputes alpha. isDead reports when age reaches maxAge. getRenderColor packs that
 * alpha into the top byte of the stored RGB, and getTexture cycles eight frames at four updates
 * each.
 */
package net.callavex.stardomsclient.client.particles;

import java.util.List;
import java.util.Random;

import net.minecraft.class_2960;

public class BubbleParticle {
    public float x, y;
    public float vx, vy;
    public float alpha;
    public int age;
    public int maxAge;
    public final int color;

    /**
     * Eight animation frames; getTexture walks them in list order, so reordering the entries
     * changes the animation.
     */
    private static final List<class_2960> TEXTURES = List.of(
            class_2960.method_60656("textures/particle/effect_0.png"),
            class_2960.method_60656("textures/particle/effect_1.png"),
            class_2960.method_60656("textures/particle/effect_2.png"),
            class_2960.method_60656("textures/particle/effect_3.png"),
            class_2960.method_60656("textures/particle/effect_4.png"),
            class_2960.method_60656("textures/particle/effect_5.png"),
            class_2960.method_60656("textures/particle/effect_6.png"),
            class_2960.method_60656("textures/particle/effect_7.png")
    );

    public BubbleParticle(float x, float y, int color, Random random) {
        this.x = x + (random.nextFloat() * 6 - 3);
        this.y = y + (random.nextFloat() * 6 - 3);
        this.vx = (random.nextFloat() - 0.5f) * 0.2f;
        // vy lies in (-0.6, -0.2], so y always decreases on each update.
        this.vy = -random.nextFloat() * 0.4f - 0.2f;
        this.age = 0;
        // Lifetime is 30 to 59 updates.
        this.maxAge = 30 + random.nextInt(30);
        this.alpha = 0.0f;
        this.color = color;
    }

    public void update() {
        this.x += vx;
        this.y += vy;
        this.age++;

        if (this.age < 5) {
            this.alpha = this.age / 5.0f;
        } else {
            // The fade-out divides by maxAge, not by the span left after the 5-update fade-in;
            // with maxAge 40, alpha at age 40 is 1 - 35/40 = 0.125.
            this.alpha = 1.0f - ((float) (this.age - 5) / maxAge);
        }
        this.alpha = Math.max(0, this.alpha);
    }

    public boolean isDead() {
        return this.age >= this.maxAge;
    }

    public int getRenderColor() {
        // For example, alpha 0.5 gives byte 127, and with color 0x3366FF the result is 0x7F3366FF;
        // the mask discards any alpha bits already in color.
        int alphaByte = (int) (this.alpha * 255);
        return (alphaByte << 24) | (this.color & 0x00FFFFFF);
    }

    public class_2960 getTexture() {
        // age / 4 mod 8: ages 0-3 use frame 0, and age 33 gives 8 % 8 = 0 again, so the cycle
        // repeats.
        int frame = (this.age / 4) % TEXTURES.size();
        return TEXTURES.get(frame);
    }
}
