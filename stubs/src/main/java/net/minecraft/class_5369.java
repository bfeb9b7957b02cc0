// Stand-in for Minecraft's ResourcePackOrganizer (class_5369): the pack screen's two lists (available and selected packs) over the pack manager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class class_5369 {
	private final List<class_3288> enabledPacks;
	private final List<class_3288> disabledPacks;

	public class_5369(class_3283 manager) {
		this.enabledPacks = new ArrayList<>(manager.method_14444());
		this.disabledPacks = new ArrayList<>(manager.method_14441());
		this.disabledPacks.removeAll(this.enabledPacks);
	}

	/** getDisabledPacks: the packs not selected. */
	public Stream<class_5371> method_29639() {
		return this.disabledPacks.stream().map(PackView::new);
	}

	/** getEnabledPacks: the selected packs, highest priority first (as the screen lists them). */
	public Stream<class_5371> method_29643() {
		List<class_3288> shown = new ArrayList<>(this.enabledPacks);
		java.util.Collections.reverse(shown);
		return shown.stream().map(PackView::new);
	}

	/** Stand-in for ResourcePackOrganizer$Pack (class_5371): one pack as the pack screen lists it. */
	public interface class_5371 {
		/** getName: the profile's id. */
		String method_48276();
	}

	private record PackView(class_3288 profile) implements class_5371 {
		@Override
		public String method_48276() {
			return this.profile.method_14463();
		}
	}
}
