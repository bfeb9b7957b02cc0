// Stand-in for Minecraft's ItemStack (class_1799): an item, a count, damage and the stack's own data components.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps damage and enchantment in its own fields beside the component map, unlike Minecraft, where
 * both are data components of the stack; copying and the equality checks therefore carry those two
 * fields by hand.
 */
public class class_1799 implements class_9322 {
	/** EMPTY */
	public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

	private final class_1792 item;
	private final class_9323 components;
	private int count;
	private int damage;
	private boolean enchanted;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
		this.components = this.item == null ? new class_9323() : this.item.method_57347().copy();
	}

	/** getItem: AIR when empty. */
	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	/** isEmpty */
	public boolean method_7960() {
		return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
	}

	/** getCount */
	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	/** setCount */
	public void method_7939(int count) {
		if (this != field_8037) {
			this.count = count;
		}
	}

	/** isDamageable */
	public boolean method_7963() {
		return !method_7960() && item.getMaxDamage() > 0;
	}

	/** getDamage */
	public int method_7919() {
		return Math.max(0, Math.min(damage, method_7936()));
	}

	/** setDamage */
	public void method_7974(int damage) {
		if (this != field_8037) {
			this.damage = Math.max(0, Math.min(damage, method_7936()));
		}
	}

	/** getMaxDamage */
	public int method_7936() {
		return method_7960() ? 0 : item.getMaxDamage();
	}

	/** hasEnchantments */
	public boolean method_7942() {
		return enchanted;
	}

	/** Gives or takes the stack's enchantments (the stand-in keeps only whether it has any). */
	public void setEnchanted(boolean enchanted) {
		if (this != field_8037) {
			this.enchanted = enchanted;
		}
	}

	/** isIn(tag) */
	public boolean method_31573(class_6862<class_1792> tag) {
		return method_7909().isIn(tag);
	}

	/** getComponents */
	@Override
	public class_9323 method_57353() {
		return components;
	}

	/** set(type, value): sets (or with null removes) a component of this stack; returns the old value. */
	public <T> T method_57379(class_9331<? super T> type, T value) {
		if (this == field_8037) {
			return null;
		}
		return components.set(type, value);
	}

	/** getName */
	public class_2561 method_7964() {
		return method_7909().getName(this);
	}

	/** getTooltip: the name, then the item's lines (container contents). */
	public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
		List<class_2561> lines = new ArrayList<>();
		lines.add(method_7964());
		class_9288 container = method_58694(class_9334.field_49622);
		if (container != null) {
			int shown = 0;
			int total = 0;
			for (class_1799 stack : container.method_59714()) {
				total++;
				if (shown <= 4) {
					shown++;
					lines.add(class_2561.method_43470(stack.method_7964().method_10851() + " x" + stack.method_7947()));
				}
			}
			if (total - shown > 0) {
				lines.add(class_2561.method_43470("and " + (total - shown) + " more..."));
			}
		}
		return lines;
	}

	/** copy */
	public class_1799 method_7972() {
		if (method_7960()) {
			return field_8037;
		}
		class_1799 copy = new class_1799(item, count);
		copy.copyStateFrom(this);
		return copy;
	}

	private void copyStateFrom(class_1799 other) {
		for (class_9331<?> type : new ArrayList<>(components.types())) {
			components.set(type, null);
		}
		for (class_9331<?> type : other.components.types()) {
			copyComponent(other, type);
		}
		this.damage = other.damage;
		this.enchanted = other.enchanted;
	}

	private <T> void copyComponent(class_1799 other, class_9331<T> type) {
		components.set(type, other.components.method_58694(type));
	}

	/** areEqual: same item, count, damage, enchantment and components. */
	public static boolean method_7973(class_1799 a, class_1799 b) {
		if (a == b) return true;
		if (a.method_7947() != b.method_7947()) return false;
		return method_31577(a, b);
	}

	/** areItemsAndComponentsEqual */
	public static boolean method_31577(class_1799 a, class_1799 b) {
		if (a.method_7909() != b.method_7909()) return false;
		if (a.method_7960() && b.method_7960()) return true;
		return a.method_7919() == b.method_7919() && a.enchanted == b.enchanted && a.components.equals(b.components);
	}

	@Override
	public String toString() {
		return method_7947() + " " + method_7909();
	}
}
