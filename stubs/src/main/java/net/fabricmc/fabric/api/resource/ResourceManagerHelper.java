// Stand-in for Fabric API's ResourceManagerHelper: registers a mod's builtin resource packs.
package net.fabricmc.fabric.api.resource;

import net.fabricmc.fabric.impl.resource.loader.BuiltinPacks;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;

public interface ResourceManagerHelper {
	/** Registers resourcepacks/&lt;id path&gt;/ of the mod as a pack; false when the mod has no such folder. */
	static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, ResourcePackActivationType activationType) {
		return BuiltinPacks.register(id, container, activationType);
	}
}
