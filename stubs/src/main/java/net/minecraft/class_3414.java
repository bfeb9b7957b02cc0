// Stand-in for Minecraft's SoundEvent (class_3414): a sound, by its id.
package net.minecraft;

public record class_3414(class_2960 id) {
}
