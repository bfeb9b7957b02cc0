// Stand-in for Minecraft's Selectable (class_6379): marks a child a screen can select and narrate (a widget).
package net.minecraft;

public interface class_6379 {
}
