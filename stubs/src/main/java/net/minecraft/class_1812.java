// Stand-in for Minecraft's PotionItem (class_1812): a drinkable potion; its stack's name tells its contents.
package net.minecraft;

public class class_1812 extends class_1792 {
	public class_1812() {
		component(class_9334.field_49651, class_1844.DEFAULT);
	}

	/** getDefaultStack: a water bottle. */
	@Override
	public class_1799 method_7854() {
		class_1799 stack = super.method_7854();
		stack.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8991));
		return stack;
	}

	@Override
	public class_2561 getName(class_1799 stack) {
		return potionName(stack, "Water Bottle", "Potion of ", "Potion");
	}

	/** "water" name for water, prefix + potion name for another potion, plain without one. */
	static class_2561 potionName(class_1799 stack, String water, String prefix, String plain) {
		class_1844 contents = stack.method_58694(class_9334.field_49651);
		if (contents == null || contents.comp_2378().isEmpty()) {
			return class_2561.method_43470(plain);
		}
		class_6880<class_1842> potion = contents.comp_2378().get();
		if (potion == class_1847.field_8991) {
			return class_2561.method_43470(water);
		}
		StringBuilder name = new StringBuilder(prefix);
		for (String word : potion.comp_349().getBaseName().split("_")) {
			if (name.length() > prefix.length()) name.append(' ');
			name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return class_2561.method_43470(name.toString());
	}
}
