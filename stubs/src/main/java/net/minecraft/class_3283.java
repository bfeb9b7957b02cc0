// Stand-in for Minecraft's ResourcePackManager (class_3283): the known packs (vanilla, Fabric API's builtin ones) and the enabled ones, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.impl.resource.loader.BuiltinPacks;

public class class_3283 {
	private final Map<String, class_3288> profiles = new LinkedHashMap<>();
	private final List<class_3288> enabled = new ArrayList<>();

	/** "vanilla" (enabled) and every builtin pack registered through Fabric API (disabled). */
	public class_3283() {
		class_3288 vanilla = new class_3288("vanilla", null);
		profiles.put(vanilla.method_14463(), vanilla);
		enabled.add(vanilla);
		for (class_3288 profile : BuiltinPacks.profiles()) {
			profiles.putIfAbsent(profile.method_14463(), profile);
		}
		// The player's packs (folders or .zip) in <gameDir>/resourcepacks, enabled as if chosen in the pack screen.
		java.io.File[] files = new java.io.File(class_310.method_1551().field_1697, "resourcepacks").listFiles();
		if (files != null) {
			java.util.Arrays.sort(files);
			for (java.io.File file : files) {
				class_3288 profile = new class_3288("file/" + file.getName(), file.toPath());
				profiles.put(profile.method_14463(), profile);
				enabled.add(profile);
			}
		}
	}

	/** getProfiles */
	public Collection<class_3288> method_14441() {
		return Collections.unmodifiableCollection(new ArrayList<>(profiles.values()));
	}

	/** getEnabledProfiles, lowest priority first */
	public Collection<class_3288> method_14444() {
		return Collections.unmodifiableList(new ArrayList<>(enabled));
	}

	/** getIds */
	public Collection<String> method_29206() {
		return Collections.unmodifiableCollection(new ArrayList<>(profiles.keySet()));
	}

	/** getEnabledIds */
	public Collection<String> method_29210() {
		List<String> ids = new ArrayList<>();
		for (class_3288 profile : enabled) ids.add(profile.method_14463());
		return ids;
	}

	/** setEnabledProfiles: the known ids in the given order; unknown ids are dropped, required packs (vanilla) kept. */
	public void method_14447(Collection<String> ids) {
		List<class_3288> next = new ArrayList<>();
		for (String id : ids) {
			class_3288 profile = profiles.get(id);
			if (profile != null && !next.contains(profile)) next.add(profile);
		}
		for (class_3288 profile : profiles.values()) {
			if (profile.method_14464() && !next.contains(profile)) next.add(0, profile);
		}
		enabled.clear();
		enabled.addAll(next);
	}

	/** getProfile: the profile with that id, or null. */
	public class_3288 method_14449(String id) {
		return profiles.get(id);
	}

	/** Stand-in: adds a pack (e.g. a test's or a user's resource pack), disabled. */
	public void addProfile(class_3288 profile) {
		profiles.putIfAbsent(profile.method_14463(), profile);
	}
}
