// Stand-in for Minecraft's ClientWorld (class_638): a flat world (bedrock, dirt, grass, air above), plains everywhere.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_638 {
	public static final int BOTTOM_Y = -64;
	/** The topmost solid layer (grass); a player stands at y = -60. */
	public static final int SURFACE_Y = -61;

	private final Map<class_2338, class_2680> placed = new HashMap<>();
	private final List<class_1297> entities = new ArrayList<>();
	private final class_8921 tickManager = new class_8921();
	private final class_5455 registryManager = new class_5455();

	/** getBlockState: a placed block, else the flat layers (bedrock -64, dirt -63..-62, grass -61, air above and below). */
	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = placed.get(pos);
		if (state != null) return state;
		int y = pos.method_10264();
		if (y == BOTTOM_Y) return class_2246.field_9987.method_9564();
		if (y == -63 || y == -62) return class_2246.field_10566.method_9564();
		if (y == SURFACE_Y) return class_2246.field_10219.method_9564();
		return class_2246.field_10124.method_9564();
	}

	/** getBiome: plains everywhere (an entry whose key is minecraft:plains). */
	public class_6880<class_1959> method_23753(class_2338 pos) {
		return registryManager.plains();
	}

	/** getTickManager */
	public class_8921 method_54719() {
		return tickManager;
	}

	/** getRegistryManager */
	public class_5455 method_30349() {
		return registryManager;
	}

	/** Stand-in: adds an entity (e.g. an item frame) to the world. */
	public void addEntity(class_1297 entity) {
		entities.add(entity);
	}

	/** getEntities */
	public Iterable<class_1297> method_18112() {
		return Collections.unmodifiableList(entities);
	}
}
