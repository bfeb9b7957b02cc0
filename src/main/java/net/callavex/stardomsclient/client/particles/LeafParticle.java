/*
 * Models a falling leaf whose tint and texture set depend on the block it came from. The
 * constructor scatters it, gives it a slow downward start speed and a 60–99 update lifetime, and
 * compares blockType by reference against eight class_2246 fields to pick a color. One of those
 * matches also switches to the cherry texture set. Each update adds 0.01 to vy, drifts a base x
 * and sways x around it on a sine wave. getRenderColor computes alpha from the life fraction on
 * each call.
 */
package net.callavex.stardomsclient.client.particles;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;

public class LeafParticle {
    public float x, y;
    public float vx, vy;
    public float initialX;
    public float rotation;
    public int age;
    public int maxAge;
    public final int color;
    public final class_2960 texture;

    /**
     * The static block below fills each list with twelve entries; the constructor picks one at
     * random from whichever list applies.
     */
    private static final List<class_2960> LEAF_TEXTURES = new ArrayList<>();
    private static final List<class_2960> CHERRY_LEAF_TEXTURES = new ArrayList<>();
    static {
        for (int i = 0; i <= 11; i++) {
            LEAF_TEXTURES.add(class_2960.method_60656("textures/particle/leaf_" + i + ".png"));
            CHERRY_LEAF_TEXTURES.add(class_2960.method_60656("textures/particle/cherry_" + i + ".png"));
        }
    }

    public LeafParticle(float x, float y, class_2248 blockType, Random random) {
        this.initialX = x + (random.nextFloat() * 10 - 5);
        this.x = this.initialX;
        this.y = y + (random.nextFloat() * 4 - 2);

        this.vx = (random.nextFloat() - 0.5f) * 0.1f;
        this.vy = random.nextFloat() * 0.1f + 0.05f;

        this.age = 0;
        this.maxAge = 60 + random.nextInt(40);

        // Starts as the plain leaf set; only the field_42731 branch replaces it.
        List<class_2960> texturesToUse = LEAF_TEXTURES;

        // The comparison is by identity (==), so only these exact instances match; anything else,
        // null included, gets the default 0x348232.
        if (blockType == class_2246.field_10539) this.color = 0x62A448;
        else if (blockType == class_2246.field_10335) this.color = 0x277D22;
        else if (blockType == class_2246.field_9988) this.color = 0x2E6242;
        else if (blockType == class_2246.field_42731) {
            this.color = 0xFFB7C5;
            texturesToUse = CHERRY_LEAF_TEXTURES;
        }
        else if (blockType == class_2246.field_10098) this.color = 0x5A843F;
        else if (blockType == class_2246.field_10035) this.color = 0x22541C;
        else if (blockType == class_2246.field_54714) this.color = 0x9E9E9E;
        else if (blockType == class_2246.field_55742) this.color = 0x8C6946;
        else this.color = 0x348232;

        this.texture = texturesToUse.get(random.nextInt(texturesToUse.size()));
    }

    public void update() {
        this.vy += 0.01f;
        this.y += this.vy;
        this.initialX += this.vx;
        // x is rebuilt from initialX instead of incremented, so it stays within 2 units of the
        // drifting base.
        this.x = this.initialX + (float) Math.sin(this.age / 10.0) * 2.0f;
        this.age++;
    }

    public boolean isDead() {
        return this.age >= this.maxAge;
    }

    public int getRenderColor() {
        float alpha;
        float lifePercentage = (float) this.age / this.maxAge;

        // With maxAge 80, age 4 gives 0.05 * 10 = 0.5, and age 72 gives 0.9, so 1 - 0.1/0.2 = 0.5.
        if (lifePercentage < 0.1f) {
            alpha = lifePercentage * 10;
        } else if (lifePercentage > 0.8f) {
            alpha = 1.0f - (lifePercentage - 0.8f) / 0.2f;
        } else {
            alpha = 1.0f;
        }

        // If update keeps running past maxAge, the fraction exceeds 1 and the fade-out term goes
        // negative; the clamp turns that into 0.
        alpha = Math.max(0, Math.min(1, alpha));
        int alphaByte = (int) (alpha * 255);
        return (alphaByte << 24) | (this.color & 0x00FFFFFF);
    }
}
