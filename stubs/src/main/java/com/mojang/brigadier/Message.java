// Stand-in for Brigadier's Message: a text that can be shown as a plain string (Minecraft's class_2561 extends it).
package com.mojang.brigadier;

public interface Message {
    String getString();
}
