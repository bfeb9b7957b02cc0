// Stand-in for Minecraft's NarrationMessageBuilder (class_6382): what a widget's narration methods take (the stand-in narrates nothing).
package net.minecraft;

public class class_6382 {
}
