/*
 * Alters the list returned by class_1799's method_7950. When either shift key is held on a stack
 * whose item is a class_1747 wrapping a class_2480 and whose field_49622 component holds at least
 * one stack, the result is replaced with an empty list. Otherwise, when
 * ClientConfig.isShowDurability() is on and method_7963() is true, a coloured durability line is
 * appended.
 */
package net.callavex.stardomsclient.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_9334;
import net.callavex.stardomsclient.util.ClientConfig;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {

    @Inject(method = "method_7950(Lnet/minecraft/class_1792$class_9635;Lnet/minecraft/class_1657;Lnet/minecraft/class_1836;)Ljava/util/List;", at = @At("RETURN"), cancellable = true)
    private void onGetTooltip(class_1792.class_9635 context, class_1657 player, class_1836 type, CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 stack = (class_1799) (Object) this;

        // All four conditions must hold; a missing component or no shift key leaves the normal
        // tooltip.
        if (stack.method_7909() instanceof class_1747 blockItem &&
                blockItem.method_7711() instanceof class_2480 &&
                isShiftDown() &&
                stack.method_58694(class_9334.field_49622) != null) {
            // Counts the entries of method_59714(); only a non-zero count clears the tooltip, so
            // an empty component keeps the usual lines.
            int itemCount = 0;
            for (@SuppressWarnings("unused") class_1799 ignored : stack.method_58694(class_9334.field_49622).method_59714()) {
                itemCount++;
            }

            if (itemCount > 0) {
                cir.setReturnValue(new ArrayList<>());
                return;
            }
        }

        // display durability on items that support it
        if (ClientConfig.isShowDurability() && stack.method_7963()) {
            int maxDamage = stack.method_7936();
            int damage = stack.method_7919();
            int durability = maxDamage - damage;
            // The remaining fraction picks the colour: above 0.5 gives field_1060, above 0.25
            // gives field_1054, and anything else field_1061; e.g. 250 max with 200 damage gives
            // 50 / 250 = 0.2.
            double percentage = (double) durability / maxDamage;

            class_124 color;
            if (percentage > 0.5) {
                color = class_124.field_1060;
            } else if (percentage > 0.25) {
                color = class_124.field_1054;
            } else {
                color = class_124.field_1061;
            }

            // Runs at the original method's return, so this appends to the list that method has
            // already built.
            List<class_2561> tooltip = cir.getReturnValue();
            tooltip.add(class_2561.method_43470("Durability: " + durability + " / " + maxDamage).method_27692(color));
        }
    }

    /**
     * Polls the window handle from method_22683().method_4490() directly, so either shift key
     * counts.
     */
    private boolean isShiftDown() {
        return GLFW.glfwGetKey(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS ||
                GLFW.glfwGetKey(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
    }
}
