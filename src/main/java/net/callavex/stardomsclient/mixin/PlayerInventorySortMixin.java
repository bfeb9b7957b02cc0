/*
 * Adds a method to class_1661 that reorders the first nine entries of its field_7547 list in
 * place. Entries whose method_7960 check is false are collected, sorted by a rank from
 * getHotbarSortPriority and then by several tie-breakers, and written back from index 0. The
 * remaining indices up to 8 are filled with class_1799.field_8037. The rank comes from tag, type
 * and identity checks tried in a fixed order, so the first matching check wins.
 */
package net.callavex.stardomsclient.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2371;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_9334;
import net.callavex.stardomsclient.util.IPlayerInventoryMixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1661.class)
public abstract class PlayerInventorySortMixin implements IPlayerInventoryMixin {

    /**
     * Only indices 0 to 8 of this list are read and written here, so it must hold at least nine
     * entries.
     */
    @Shadow public class_2371<class_1799> field_7547;

    @Shadow public int field_7545;

    @Override
    @Unique
    public void stardomclient$sortHotbar() {
        // Collecting first and rewriting afterwards closes gaps: stacks at indices 2 and 6 end up
        // at 0 and 1.
        List<class_1799> nonEmptyStacks = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            class_1799 stack = field_7547.get(i);
            if (!stack.method_7960()) {
                nonEmptyStacks.add(stack);
            }
        }
        // Order is lower rank first, then method_7876 string ascending, then larger method_7947
        // first, then lower method_7936, then method_7880 ascending. List.sort is stable, so
        // stacks equal on every key keep their relative order.
        nonEmptyStacks.sort((stack1, stack2) -> {
            int priorityCompare = Integer.compare(getHotbarSortPriority(stack1), getHotbarSortPriority(stack2));
            if (priorityCompare != 0) {
                return priorityCompare;
            }
            int nameCompare = stack1.method_7909().method_7876().compareTo(stack2.method_7909().method_7876());
            if (nameCompare != 0) {
                return nameCompare;
            }
            // Operands are swapped so that, for the same item, a count of 64 sorts before a count
            // of 12.
            int countCompare = Integer.compare(stack2.method_7947(), stack1.method_7947());
            if (countCompare != 0) {
                return countCompare;
            }
            int damageCompare = Integer.compare(stack1.method_7936(), stack2.method_7936());
            if (damageCompare != 0) {
                return damageCompare;
            }
            return Integer.compare(class_1792.method_7880(stack1.method_7909()), class_1792.method_7880(stack2.method_7909()));
        });
        // At most nine stacks were collected, so slot never passes 8 while writing back.
        int slot = 0;
        for (class_1799 stack : nonEmptyStacks) {
            field_7547.set(slot++, stack);
        }
        // Every index not refilled is overwritten; otherwise a stack moved from index 6 to 1 would
        // still also sit at 6.
        while (slot < 9) {
            field_7547.set(slot++, class_1799.field_8037);
        }
    }

    /**
     * Tag membership is tested on the value returned by method_7854.
     */
    @Unique
    private boolean isInTag(class_1792 item, class_6862<class_1792> tag) {
        return item.method_7854().method_31573(tag);
    }

    /**
     * Lower ranks sort earlier, in bands 1–9, 20–21, 30–31, 40–42 and 50–52, with 100 for anything
     * unmatched. The 1000 branch is never reached from the sort, since only non-empty stacks are
     * passed in.
     */
    @Unique
    private int getHotbarSortPriority(class_1799 stack) {
        if (stack.method_7960()) return 1000;
        class_1792 item = stack.method_7909();

        // Checks return on the first match, so an item in several of these tags takes the smallest
        // rank.
        if (isInTag(item, class_3489.field_42611)) return 1;
        if (isInTag(item, class_3489.field_42614)) return 2;
        if (isInTag(item, class_3489.field_42612)) return 3;
        if (isInTag(item, class_3489.field_42615)) return 4;
        if (isInTag(item, class_3489.field_42613)) return 5;
        if (item instanceof class_1753) return 6;
        if (item instanceof class_1764) return 7;
        if (item == class_1802.field_8547) return 8;
        if (item instanceof class_1787) return 9;

        // Any item whose method_57347 map holds a non-null value for class_9334.field_50075 ranks
        // 20, ahead of class_1812 instances and block items.
        if (item.method_57347().method_58695(class_9334.field_50075, null) != null) {
            return 20;
        }

        if (item instanceof class_1812) return 21;

        // Block items split in two: the four listed blocks get 30, and every other block item gets
        // 31.
        if (item instanceof class_1747 blockItem) {
            class_2248 block = blockItem.method_7711();
            if (block == class_2246.field_10336 || block == class_2246.field_10099 || block == class_2246.field_22092 || block == class_2246.field_22093) return 30;
            return 31;
        }

        // These identity checks run only for items that are not class_1747 instances, because
        // block items already returned above.
        if (item == class_1802.field_8634) return 40;
        if (item == class_1802.field_8705 || item == class_1802.field_8187) return 41;
        if (item == class_1802.field_8550) return 42;

        if (item == class_1802.field_8251) return 50;
        if (item == class_1802.field_8557) return 51;
        if (item == class_1802.field_8895) return 52;

        return 100;
    }
}
