// Stand-in for Minecraft's Biome (class_1959): a biome; the stand-in's world has plains everywhere.
package net.minecraft;

public class class_1959 {
}
