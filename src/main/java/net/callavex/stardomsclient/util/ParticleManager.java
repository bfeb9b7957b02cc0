/*
 * Spawns and draws small decorative particles at screen coordinates for item stacks.
 * handleParticleSpawning runs an item through an ordered chain of checks, adds one to three
 * particles of the matching kind to that kind's list, and records a cooldown for the item.
 * renderParticles is called repeatedly: it counts every cooldown down by one, then updates, prunes
 * and draws each list. Both methods share the lists and the cooldown map, so how often items can
 * spawn and how fast particles move are both set by how often renderParticles is called.
 */
package net.callavex.stardomsclient.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1803;
import net.minecraft.class_1812;
import net.minecraft.class_1828;
import net.minecraft.class_1833;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.callavex.stardomsclient.client.particles.BubbleParticle;
import net.callavex.stardomsclient.client.particles.DripParticle;
import net.callavex.stardomsclient.client.particles.FlameParticle;
import net.callavex.stardomsclient.client.particles.GenericParticle;
import net.callavex.stardomsclient.client.particles.GlyphParticle;
import net.callavex.stardomsclient.client.particles.LeafParticle;
import net.callavex.stardomsclient.client.particles.ShineParticle;
import net.callavex.stardomsclient.client.particles.SmokeParticle;
import net.callavex.stardomsclient.client.particles.SoulParticle;

public class ParticleManager {
    /**
     * One list per particle kind. handleParticleSpawning appends to it, and only that kind's
     * render method removes entries, once a particle reports dead after its update.
     */
    private final List<GlyphParticle> glyphParticles = new ArrayList<>();
    private final List<BubbleParticle> bubbleParticles = new ArrayList<>();
    private final List<SmokeParticle> smokeParticles = new ArrayList<>();
    private final List<FlameParticle> flameParticles = new ArrayList<>();
    private final List<LeafParticle> leafParticles = new ArrayList<>();
    private final List<GenericParticle> genericParticles = new ArrayList<>();
    private final List<ShineParticle> shineParticles = new ArrayList<>();
    private final List<DripParticle> dripParticles = new ArrayList<>();
    private final List<SoulParticle> soulParticles = new ArrayList<>();
    /**
     * Shared by the spawn counts and handed to every particle constructor.
     */
    private final Random random = new Random();
    /**
     * Keyed by item, not stack, so all stacks of the same item share one cooldown. Values are the
     * number of renderParticles calls left before that item may spawn again.
     */
    private final Map<class_1792, Integer> itemCooldowns = new HashMap<>();

    /**
     * Read by renderGlyphParticles as a 128 by 128 sheet of 8 by 8 cells.
     */
    private static final class_2960 SGA_TEXTURE = class_2960.method_60656("textures/font/ascii_sga.png");

    /**
     * Units are renderParticles calls. For example, 5 is stored after a glyph spawn, each render
     * call lowers it by one, and the fifth call removes it, so spawning for that item is blocked
     * until then.
     */
    private static final int COOLDOWN_GLYPH = 5;
    private static final int COOLDOWN_POTION_BUBBLE = 8;
    private static final int COOLDOWN_DRIP = 20;
    private static final int COOLDOWN_SMOKE = 10;
    private static final int COOLDOWN_FLAME = 10;
    private static final int COOLDOWN_LEAF = 10;
    private static final int COOLDOWN_GENERIC = 7;
    private static final int COOLDOWN_SHINE = 7;



    /**
     * The branches are first-match, so their order decides which kind an item gets. An item that
     * matches no branch, or matches one that spawns nothing, records no cooldown and is checked
     * again on the next call.
     */
    public void handleParticleSpawning(class_1799 stack, float spawnX, float spawnY) {
        // A stack failing this check produces nothing and records no cooldown.
        if (stack.method_7960()) return;

        class_1792 item = stack.method_7909();

        // renderParticles removes entries once they reach zero, so an entry that is present means
        // the item is still cooling down.
        if (itemCooldowns.containsKey(item) && itemCooldowns.get(item) > 0) return;

        // The item's id, not its name in the game's language, which may lack the English words looked for below
        String itemName = class_7923.field_41178.method_10221(item).method_12832();

        // This stays 0 when no particle is added, which skips the map update at the end.
        int cooldown = 0;


        // Glyphs are the only kind here with up to three particles: nextInt(3) yields 0 to 2, so 1
        // to 3 are spawned. The other multi-particle branches use nextInt(2), which gives 1 or 2.
        if (item == class_1802.field_8598 || stack.method_7942()) {
            int spawnCount = 1 + random.nextInt(3);
            for (int i = 0; i < spawnCount; i++) {
                glyphParticles.add(new GlyphParticle(spawnX, spawnY, random));
            }
            cooldown = COOLDOWN_GLYPH;
        }

        else if (item instanceof class_1812 || item instanceof class_1828 || item instanceof class_1803 || item instanceof class_1833) {

            // If this lookup yields null, neither inner branch runs, so nothing spawns and no
            // cooldown is set.
            class_1844 potionContents = stack.method_58694(class_9334.field_49651);


            // An empty Optional becomes null, which differs from the compared value, so a potion
            // with no value still gets bubbles. They are tinted with the color taken from the
            // contents.
            if (potionContents != null && potionContents.comp_2378().orElse(null) != class_1847.field_8991) {
                int potionColor = potionContents.method_8064();
                int spawnCount = 1 + random.nextInt(2);
                for (int i = 0; i < spawnCount; i++) {
                    bubbleParticles.add(new BubbleParticle(spawnX, spawnY, potionColor, random));
                }
                cooldown = COOLDOWN_POTION_BUBBLE;
            }

            else if (potionContents != null && potionContents.comp_2378().get() == class_1847.field_8991) {
                dripParticles.add(new DripParticle(spawnX, spawnY, "water", random));
                cooldown = COOLDOWN_DRIP;
            }
        }


        else if (item == class_1802.field_17346 ||
                item == class_1802.field_23842 ||
                item == class_1802.field_8183 ||
                item == class_1802.field_8894) {

            // Only the second listed item takes the soul variant of smoke.
            boolean isSoul = (item == class_1802.field_23842);
            int spawnCount = 1 + random.nextInt(2);
            for (int i = 0; i < spawnCount; i++) {
                smokeParticles.add(new SmokeParticle(spawnX, spawnY, isSoul, random));
            }
            cooldown = COOLDOWN_SMOKE;
        }


        else if (item == class_1802.field_8810 || item == class_1802.field_22001) {

            // As with smoke, only one of the two items uses the soul variant.
            boolean isSoul = (item == class_1802.field_22001);
            int spawnCount = 1 + random.nextInt(2);
            for (int i = 0; i < spawnCount; i++) {
                flameParticles.add(new FlameParticle(spawnX, spawnY, isSoul, random));
            }
            cooldown = COOLDOWN_FLAME;
        }


        else if (item == class_1802.field_8067 || item == class_1802.field_21999) {
            // Its cooldown reuses the generic value, 7.
            int spawnCount = 1 + random.nextInt(2);
            for (int i = 0; i < spawnCount; i++) {
                // The size is checked before each add, so the list can grow to at most 6 from
                // here: at size 5 one more is added, and at 6 further adds are skipped.
                if (soulParticles.size() <= 5) {
                    soulParticles.add(new SoulParticle(spawnX, spawnY, random, "soul"));
                }
            }
            cooldown = COOLDOWN_GENERIC;
        }


        else if (stack.method_31573(class_3489.field_15558) || item == class_1802.field_55711) {

            // Items that pass the check above but are not of this class spawn nothing and set no
            // cooldown.
            if (item instanceof class_1747) {
                // The item's block is handed to each leaf particle.
                class_2248 blockType = ((class_1747) item).method_7711();

                int spawnCount = 1 + random.nextInt(2);
                for (int i = 0; i < spawnCount; i++) {
                    leafParticles.add(new LeafParticle(spawnX, spawnY, blockType, random));
                }
                cooldown = COOLDOWN_LEAF;
            }
        }


        else if (item == class_1802.field_8634 ||
                item == class_1802.field_8449 ||
                item == class_1802.field_8233 ||
                item == class_1802.field_8466 ||
                item == class_1802.field_8840 ||
                item == class_1802.field_8613 ||
                item == class_1802.field_8712) {

            int spawnCount = 1 + random.nextInt(2);
            for (int i = 0; i < spawnCount; i++) {
                genericParticles.add(new GenericParticle(spawnX, spawnY, random, "end"));
            }
            cooldown = COOLDOWN_GENERIC;
        }


        else if (itemName.contains("sand") && !itemName.contains("red")) {

            int spawnCount = 1 + random.nextInt(2);
            for (int i = 0; i < spawnCount; i++) {
                genericParticles.add(new GenericParticle(spawnX, spawnY, random, "sand"));
            }
            cooldown = COOLDOWN_GENERIC;
        }


        else if (itemName.contains("sand") && itemName.contains("red")) {

            int spawnCount = 1 + random.nextInt(2);
            for (int i = 0; i < spawnCount; i++) {
                genericParticles.add(new GenericParticle(spawnX, spawnY, random, "red_sand"));
            }
            cooldown = COOLDOWN_GENERIC;
        }


        // Redstone-like items; those excluded here fall through to the later branches
        else if ((itemName.contains("redstone") ||
                net.minecraft.class_7923.field_44687.method_29107(net.minecraft.class_7706.field_40198).method_45412(stack)) &&
                    item != class_1802.field_8106 &&
                    item != class_1802.field_17530 &&
                    item != class_1802.field_28657 &&
                    item != class_1802.field_42699 &&
                    item != class_1802.field_8694 &&
                    item != class_1802.field_8732 &&
                    item != class_1802.field_16307 &&
                    item != class_1802.field_8638 &&
                    item != class_1802.field_8276 &&
                    item != class_1802.field_19044 &&
                    item != class_1802.field_27051 &&
                    item != class_1802.field_16315 &&
                    item != class_1802.field_27064 &&
                    item != class_1802.field_8828 &&
                    item != class_1802.field_21086 &&
                    !itemName.contains("trapdoor") &&
                    !itemName.contains("fence") &&
                    !itemName.contains("boat") &&
                    !itemName.contains("raft") &&
                    !itemName.contains("minecart") &&
                    !itemName.contains("tnt") &&
                    !itemName.contains("iron")) {

            // An id containing "iron" fails this branch's exclusions and can reach the shine check
            // below.
            int spawnCount = 1 + random.nextInt(2);
            for (int i = 0; i < spawnCount; i++) {
                genericParticles.add(new GenericParticle(spawnX, spawnY, random, "redstone"));
            }
            cooldown = COOLDOWN_GENERIC;
        }


        else if (itemName.contains("gravel")) {

            int spawnCount = 1 + random.nextInt(2);
            for (int i = 0; i < spawnCount; i++) {
                genericParticles.add(new GenericParticle(spawnX, spawnY, random, "gravel"));
            }
            cooldown = COOLDOWN_GENERIC;
        }


        else if (item == class_1802.field_8626 || item == class_1802.field_8069) {

            int spawnCount = 1 + random.nextInt(2);
            for (int i = 0; i < spawnCount; i++) {
                genericParticles.add(new GenericParticle(spawnX, spawnY, random, "tnt"));
            }
            cooldown = COOLDOWN_GENERIC;
        }


        else if (itemName.contains("diamond") ||
                itemName.contains("iron") ||
                itemName.contains("gold") ||
                itemName.contains("emerald") ||
                itemName.contains("netherite")) {


            // At most one live shine particle exists per item. The cooldown is still set while one
            // exists, so this scan repeats every 7 render calls for as long as the item keeps
            // being passed in.
            boolean hasShineParticle = shineParticles.stream().anyMatch(p -> p.getItem() == item);

            if (!hasShineParticle) {
                shineParticles.add(new ShineParticle(spawnX, spawnY, random, item));
            }
            cooldown = COOLDOWN_SHINE;
        }


        else if (item == class_1802.field_8705 || // and the "Bucket of ..." mobs
                (itemName.endsWith("_bucket") && item != class_1802.field_8187 && item != class_1802.field_8103 && !itemName.equals("powder_snow_bucket"))) {

            dripParticles.add(new DripParticle(spawnX, spawnY, "water", random));
            cooldown = COOLDOWN_DRIP;
        }


        else if (item == class_1802.field_8187) {

            dripParticles.add(new DripParticle(spawnX, spawnY, "lava", random));
            cooldown = COOLDOWN_DRIP;
        }


        else if (item == class_1802.field_8103) {

            dripParticles.add(new DripParticle(spawnX, spawnY, "milk", random));
            cooldown = COOLDOWN_DRIP;
        }


        else if (item == class_1802.field_8828 || item == class_1802.field_8777) {

            dripParticles.add(new DripParticle(spawnX, spawnY, "slime", random));
            cooldown = COOLDOWN_DRIP;
        }


        else if (itemName.contains("honey")) {

            dripParticles.add(new DripParticle(spawnX, spawnY, "honey", random));
            cooldown = COOLDOWN_DRIP;
        }


        // put overwrites any previous value. Since spawning returns early while an entry is
        // present, this only writes a fresh cooldown.
        if (cooldown > 0) {
            itemCooldowns.put(item, cooldown);
        }
    }

    /**
     * Cooldowns are counted down before anything is drawn, and each particle is advanced by one
     * step per call. Particle speed and spawn pacing therefore both depend on this being called
     * once per frame.
     */
    public void renderParticles(net.minecraft.class_332 context) {

        // Example: an entry at 1 drops to 0 and is removed, so the next spawn call for that item
        // proceeds. Removing through the iterator avoids a ConcurrentModificationException.
        Iterator<Map.Entry<class_1792, Integer>> iterator = itemCooldowns.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<class_1792, Integer> entry = iterator.next();
            entry.setValue(entry.getValue() - 1);
            if (entry.getValue() <= 0) {
                iterator.remove();
            }
        }


        // Java assertions only run when enabled at startup; otherwise this check does nothing.
        assert net.minecraft.class_310.method_1551().field_1724 != null;
        // When this condition is false, smoke and flame particles are neither updated nor pruned.
        // They keep their state and carry on when drawing resumes, while new spawns still add to
        // their lists.
        if (!net.minecraft.class_310.method_1551().field_1724.method_5869() || net.minecraft.class_310.method_1551().field_1755 != null) {
            renderSmokeParticles(context);
            renderFlameParticles(context);

        }

        // The groups are drawn in this order, so later groups are drawn after the earlier ones.
        renderGlyphParticles(context);
        renderBubbleParticles(context);
        renderLeafParticles(context);
        renderGenericParticles(context);
        renderShineParticles(context);
        renderDripParticles(context);
        renderSoulParticles(context);
    }

    /**
     * Each particle is updated before the dead check, so one that dies during this step is removed
     * without being drawn.
     */
    private void renderGlyphParticles(net.minecraft.class_332 context) {
        Iterator<GlyphParticle> iterator = glyphParticles.iterator();
        while (iterator.hasNext()) {
            GlyphParticle particle = iterator.next();
            particle.update();
            if (particle.isDead()) {
                iterator.remove();
                continue;
            }

            // Glyphs are drawn from the top-left at x and y, unlike the centered kinds below. Each
            // uses the 8 by 8 cell at the particle's u and v in the 128 by 128 sheet, in opaque
            // white.
            int color = 0xFFFFFFFF;
            context.method_25291(
                    net.minecraft.class_10799.field_56883,
                    SGA_TEXTURE,
                    (int)particle.x,
                    (int)particle.y,
                    particle.u,
                    particle.v,
                    8, 8,
                    128, 128,
                    color
            );
        }
    }

    /**
     * Each bubble's whole texture is drawn at 8 by 8, centered by subtracting half its size, 4,
     * from x and y.
     */
    private void renderBubbleParticles(net.minecraft.class_332 context) {
        Iterator<BubbleParticle> iterator = bubbleParticles.iterator();
        while (iterator.hasNext()) {
            BubbleParticle particle = iterator.next();
            particle.update();
            if (particle.isDead()) {
                iterator.remove();
                continue;
            }

            int color = particle.getRenderColor();
            class_2960 texture = particle.getTexture();
            context.method_25291(
                    net.minecraft.class_10799.field_56883,
                    texture,
                    (int)particle.x - 4,
                    (int)particle.y - 4,
                    0.0F, 0.0F,
                    8, 8,
                    8, 8,
                    color
            );
        }
    }



    /**
     * Uses the same update, prune and centered 8 by 8 draw as bubbles; texture and tint come from
     * each particle.
     */
    private void renderShineParticles(net.minecraft.class_332 context) {
        Iterator<ShineParticle> iterator = shineParticles.iterator();
        while (iterator.hasNext()) {
            ShineParticle particle = iterator.next();
            particle.update();
            if (particle.isDead()) {
                iterator.remove();
                continue;
            }

            int color = particle.getRenderColor();
            class_2960 texture = particle.getTexture();
            context.method_25291(
                    net.minecraft.class_10799.field_56883,
                    texture,
                    (int)particle.x - 4,
                    (int)particle.y - 4,
                    0.0F, 0.0F,
                    8, 8,
                    8, 8,
                    color
            );
        }
    }

    /**
     * Soul particles are drawn at 16 by 16, so the centering offset is 8.
     */
    private void renderSoulParticles(net.minecraft.class_332 context) {
        Iterator<SoulParticle> iterator = soulParticles.iterator();
        while (iterator.hasNext()) {
            SoulParticle particle = iterator.next();
            particle.update();
            if (particle.isDead()) {
                iterator.remove();
                continue;
            }

            int color = particle.getRenderColor();
            class_2960 texture = particle.getTexture();

            context.method_25291(
                    net.minecraft.class_10799.field_56883,
                    texture,
                    (int)particle.x - 8,
                    (int)particle.y - 8,
                    0.0F, 0.0F,
                    16, 16,
                    16, 16,
                    color
            );
        }
    }

    /**
     * Like soul particles, smoke is drawn at 16 by 16 with an offset of 8. The texture is read
     * straight from the particle's field.
     */
    private void renderSmokeParticles(net.minecraft.class_332 context) {
        Iterator<SmokeParticle> iterator = smokeParticles.iterator();
        while (iterator.hasNext()) {
            SmokeParticle particle = iterator.next();
            particle.update();
            if (particle.isDead()) {
                iterator.remove();
                continue;
            }

            int color = particle.getRenderColor();
            class_2960 texture = particle.texture;
            context.method_25291(
                    net.minecraft.class_10799.field_56883,
                    texture,
                    (int)particle.x - 8,
                    (int)particle.y - 8,
                    0.0F, 0.0F,
                    16, 16,
                    16, 16,
                    color
            );
        }
    }

    /**
     * Flames use the 8 by 8 size with an offset of 4.
     */
    private void renderFlameParticles(net.minecraft.class_332 context) {
        Iterator<FlameParticle> iterator = flameParticles.iterator();
        while (iterator.hasNext()) {
            FlameParticle particle = iterator.next();
            particle.update();
            if (particle.isDead()) {
                iterator.remove();
                continue;
            }

            int color = particle.getRenderColor();
            class_2960 texture = particle.texture;
            context.method_25291(
                    net.minecraft.class_10799.field_56883,
                    texture,
                    (int)particle.x - 4,
                    (int)particle.y - 4,
                    0.0F, 0.0F,
                    8, 8,
                    8, 8,
                    color
            );
        }
    }

    /**
     * Leaves are 5 by 5 and centered before the cast to int. For example, x = 10.0 gives 10 - 2.5
     * = 7.5, which truncates to 7.
     */
    private void renderLeafParticles(net.minecraft.class_332 context) {
        Iterator<LeafParticle> iterator = leafParticles.iterator();
        while (iterator.hasNext()) {
            LeafParticle particle = iterator.next();
            particle.update();
            if (particle.isDead()) {
                iterator.remove();
                continue;
            }

            int color = particle.getRenderColor();
            class_2960 texture = particle.texture;
            int particleWidth = 5;
            int particleHeight = 5;
            int drawX = (int)(particle.x - (particleWidth / 2.0f));
            int drawY = (int)(particle.y - (particleHeight / 2.0f));

            context.method_25291(
                    net.minecraft.class_10799.field_56883,
                    texture,
                    drawX,
                    drawY,
                    0.0F, 0.0F,
                    particleWidth, particleHeight,
                    particleWidth, particleHeight,
                    color
            );
        }
    }

    /**
     * Every generic kind, such as sand, redstone, gravel, tnt and end, shares this 8 by 8 centered
     * draw.
     */
    private void renderGenericParticles(net.minecraft.class_332 context) {
        Iterator<GenericParticle> iterator = genericParticles.iterator();
        while (iterator.hasNext()) {
            GenericParticle particle = iterator.next();
            particle.update();
            if (particle.isDead()) {
                iterator.remove();
                continue;
            }

            int color = particle.getRenderColor();
            class_2960 texture = particle.texture;
            context.method_25291(
                    net.minecraft.class_10799.field_56883,
                    texture,
                    (int)particle.x - 4,
                    (int)particle.y - 4,
                    0.0F, 0.0F,
                    8, 8,
                    8, 8,
                    color
            );
        }
    }

    /**
     * All drip kinds share this 8 by 8 centered draw; each particle supplies its own texture and
     * color.
     */
    private void renderDripParticles(net.minecraft.class_332 context) {
        Iterator<DripParticle> iterator = dripParticles.iterator();
        while (iterator.hasNext()) {
            DripParticle particle = iterator.next();
            particle.update();
            if (particle.isDead()) {
                iterator.remove();
                continue;
            }

            int color = particle.getRenderColor();
            class_2960 texture = particle.texture;
            context.method_25291(
                    net.minecraft.class_10799.field_56883,
                    texture,
                    (int)particle.x - 4,
                    (int)particle.y - 4,
                    0.0F, 0.0F,
                    8, 8,
                    8, 8,
                    color
            );
        }
    }
}
