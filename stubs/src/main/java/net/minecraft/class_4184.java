// Stand-in for Minecraft's Camera (class_4184): the view the game renderer computes the field of view for (no state needed here).
package net.minecraft;

public class class_4184 {
}
