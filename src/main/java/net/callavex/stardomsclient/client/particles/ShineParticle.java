/*
 * Represents one glint tied to an item. The constructor jitters its position within 3 units, gives
 * it a horizontal drift only (vy stays 0) and a 20–79 update lifetime, and fills its own list of
 * eight glitter frames. update advances position and age and sets alpha as a triangle that peaks
 * at half life. getTexture steps through the frames in proportion to age/maxAge, and
 * getRenderColor returns white with that alpha.
 */
package net.callavex.stardomsclient.client.particles;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

public class ShineParticle {
    public float x, y;
    public float vx, vy;
    public float alpha;
    public int age;
    public int maxAge;
    private final class_1792 item;

    /**
     * This is an instance field, so each particle fills its own eight-entry list in the
     * constructor; getTexture relies on that count.
     */
    private final List<class_2960> SHINE_TEXTURES = new ArrayList<>();

    public ShineParticle(float x, float y, Random random, class_1792 item) {
        this.x = x + (random.nextFloat() * 6 - 3);
        this.y = y + (random.nextFloat() * 6 - 3);
        this.vx = (random.nextFloat() - 0.5f) * 0.1f;
        this.vy = 0;
        this.age = 0;
        this.maxAge = 20 + random.nextInt(60);
        this.alpha = 0.0f;
        this.item = item;

        for (int i = 0; i <= 7; i++) {
            SHINE_TEXTURES.add(class_2960.method_60656("textures/particle/glitter_" + i + ".png"));
        }
    }

    public void update() {
        this.x += vx;
        this.y += vy;
        this.age++;

        float lifePercentage = (float) this.age / this.maxAge;
        // With maxAge 40, age 10 gives 0.25 * 2 = 0.5, and age 30 gives 0.75, so 1 - 0.25 * 2 =
        // 0.5.
        if (lifePercentage < 0.5f) {
            this.alpha = lifePercentage * 2;
        } else {
            this.alpha = 1.0f - (lifePercentage - 0.5f) * 2;
        }
        this.alpha = Math.max(0, this.alpha);
    }

    public boolean isDead() {
        return this.age >= this.maxAge;
    }

    public class_2960 getTexture() {
        // age/maxAge times 8, truncated: with maxAge 40, age 25 gives 0.625 * 8 = 5. The min keeps
        // frame at 7 once age reaches maxAge, where the product would be 8 or more.
        int frame = (int)(((float)this.age / this.maxAge) * SHINE_TEXTURES.size());
        frame = Math.min(SHINE_TEXTURES.size() - 1, frame);
        return SHINE_TEXTURES.get(frame);
    }


    public int getRenderColor() {
        int alphaByte = (int) (this.alpha * 255);
        return (alphaByte << 24) | 0xFFFFFF;
    }

    public class_1792 getItem() {
        return item;
    }
}
