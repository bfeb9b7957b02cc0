// Stand-in for Minecraft's UpdateSelectedSlotC2SPacket (class_2868): tells the server which hotbar slot is selected.
package net.minecraft;

public record class_2868(int selectedSlot) implements class_2596<Object> {
}
