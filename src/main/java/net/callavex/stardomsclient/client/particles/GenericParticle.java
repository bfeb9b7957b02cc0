/*
 * Describes a small dust-like particle whose tint comes from a type string. The constructor
 * scatters it within 4 units, gives it a drift of up to 0.15 per update on each axis, a 40–69
 * update lifetime and one of eight random textures. update moves it and sets alpha to rise over
 * the first fifth of life, then fall linearly to zero at maxAge. getRenderColor joins that alpha
 * with a fixed RGB chosen by type.
 */
package net.callavex.stardomsclient.client.particles;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_2960;

public class GenericParticle {
    public float x, y;
    public float vx, vy;
    public float alpha;
    public int age;
    public int maxAge;
    public final class_2960 texture;
    /**
     * getRenderColor calls equals on this on every call, so it must be non-null by then.
     */
    public String type;

    private static final List<class_2960> GENERIC_PARTICLE_TEXTURES = new ArrayList<>();
    static {
        // i runs from 0 to 7 inclusive, giving eight textures.
        for (int i = 0; i <= 7; i++) {
            GENERIC_PARTICLE_TEXTURES.add(class_2960.method_60656("textures/particle/generic_" + i + ".png"));
        }
    }

    public GenericParticle(float x, float y, Random random, String type) {
        this.x = x + (random.nextFloat() * 8 - 4);
        this.y = y + (random.nextFloat() * 8 - 4);

        this.vx = (random.nextFloat() - 0.5f) * 0.3f;
        this.vy = (random.nextFloat() - 0.5f) * 0.3f;

        this.age = 0;
        this.maxAge = 40 + random.nextInt(30);
        this.alpha = 0.0f;
        this.type = type;
        this.texture = GENERIC_PARTICLE_TEXTURES.get(random.nextInt(GENERIC_PARTICLE_TEXTURES.size()));
    }

    public void update() {
        this.x += this.vx;
        this.y += this.vy;
        this.age++;

        float lifePercentage = (float) this.age / this.maxAge;
        // With maxAge 50, age 5 gives 0.1/0.2 = 0.5, age 30 gives 0.6, so 1 - 0.4/0.8 = 0.5, and
        // age 50 gives 0.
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
        int alphaByte = (int) (this.alpha * 255);
        // Any type not listed falls through to white; the tint comes only from these constants,
        // not from any stored color.
        if (type.equals("end")) {
            return (alphaByte << 24) | 0xBE00FF;
        } else if (type.equals("sand")) {
            return (alphaByte << 24) | 0xCBBD93;
        } else if (type.equals("tnt")) {
            return (alphaByte << 24) | 0x1C1C1C;
        } else if (type.equals("red_sand")) {
            return (alphaByte << 24) | 0xD88033;
        } else if (type.equals("gravel")) {
            return (alphaByte << 24) | 0x7D7D7D;
        } else if (type.equals("redstone")) {
            return (alphaByte << 24) | 0xA81D1D;
        } else {
            return (alphaByte << 24) | 0xFFFFFF;
        }
    }
}
