// Stand-in for Fabric API's FabricDataGenerator: a mod's data generator and the packs it makes (they hold no providers).
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.api.ModContainer;

public final class FabricDataGenerator {
	private final ModContainer modContainer;
	private final List<Pack> packs = new ArrayList<>();

	public FabricDataGenerator(ModContainer modContainer) {
		this.modContainer = modContainer;
	}

	public ModContainer getModContainer() {
		return modContainer;
	}

	/** Makes the mod's pack. */
	public Pack createPack() {
		Pack pack = new Pack();
		packs.add(pack);
		return pack;
	}

	public List<Pack> getPacks() {
		return Collections.unmodifiableList(packs);
	}

	public static final class Pack {
		Pack() {
		}
	}
}
