// Stand-in for Minecraft's Block (class_2248): a kind of block, with its id, item form and default state.
package net.minecraft;

public class class_2248 implements class_1935 {
	private class_2960 id;
	private String englishName;
	class_1792 item;
	private final class_2680 defaultState;

	public class_2248() {
		this.defaultState = new class_2680(this);
	}

	/** Sets the block's id and English name (the stand-in has no language files); done once, before registration. */
	public class_2248 named(class_2960 id, String englishName) {
		this.id = id;
		this.englishName = englishName;
		return this;
	}

	public class_2960 getId() {
		return id;
	}

	/** getDefaultState */
	public class_2680 method_9564() {
		return defaultState;
	}

	/** asItem: its block item, or AIR when it has none. */
	@Override
	public class_1792 method_8389() {
		return item != null ? item : class_1802.field_8162;
	}

	/** getTranslationKey */
	public String method_9539() {
		return id == null ? "block.unregistered" : "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}

	/** getName */
	public class_5250 method_9518() {
		return class_2561.method_43470(englishName != null ? englishName : method_9539());
	}

	@Override
	public String toString() {
		return "Block{" + id + "}";
	}
}
