// Stand-in for Minecraft's Item (class_1792): a kind of item with its id, English name, durability, tags and default components.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_1792 implements class_1935 {
	private final class_9323 components = new class_9323();
	private final Set<class_6862<class_1792>> tags = new LinkedHashSet<>();
	private int maxDamage;
	private String englishName;

	public class_1792() {
	}

	// ---- settings, used where items are made (class_1802) and by tests ----

	/** Makes the item damageable with this durability. */
	public class_1792 maxDamage(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}

	/** Sets a default component every new stack of this item starts with. */
	public <T> class_1792 component(class_9331<T> type, T value) {
		components.set(type, value);
		return this;
	}

	/** Puts this item in an item tag. */
	public class_1792 tag(class_6862<class_1792> tag) {
		tags.add(tag);
		return this;
	}

	/** The English name getName() shows (the stand-in has no language files). */
	public class_1792 englishName(String englishName) {
		this.englishName = englishName;
		return this;
	}

	// ---- what the game has ----

	/** Whether the item is in the tag (ItemStack.isIn asks this). */
	public boolean isIn(class_6862<class_1792> tag) {
		return tags.contains(tag);
	}

	/** asItem */
	@Override
	public class_1792 method_8389() {
		return this;
	}

	/** getTranslationKey: "item.<namespace>.<path>" from the registry id. */
	public String method_7876() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}

	/** getName */
	public class_2561 method_63680() {
		return class_2561.method_43470(englishName != null ? englishName : method_7876());
	}

	/** The name a stack of this item shows (potions name their contents). */
	public class_2561 getName(class_1799 stack) {
		// The stack is ignored here, while the game reads the stack's item name component.
		return method_63680();
	}

	/** getDefaultStack */
	public class_1799 method_7854() {
		return new class_1799(this);
	}

	/** getRawId: index in the item registry. */
	public static int method_7880(class_1792 item) {
		return item == null ? 0 : class_7923.field_41178.method_10206(item);
	}

	/** getComponents: the defaults of new stacks. */
	public class_9323 method_57347() {
		return components;
	}

	/** Durability; 0 for items that don't wear. */
	public int getMaxDamage() {
		return maxDamage;
	}

	@Override
	public String toString() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return id.method_12832();
	}

	/** Stand-in for Minecraft's Item.TooltipContext (class_1792.class_9635): where a tooltip is built. */
	public interface class_9635 {
		/** DEFAULT */
		class_9635 field_51353 = new class_9635() {
		};
	}
}
