// Stand-in for Fabric Loader's Mixin global property service: Mixin's global properties in a plain map.
package net.fabricmc.loader.impl.launch.knot;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/**
 * Properties are kept in this class's own static map rather than in the launcher's property store,
 * as Fabric Loader does.
 */
public final class GlobalPropertyServiceKnot implements IGlobalPropertyService {
	private static final Map<String, Object> PROPERTIES = new ConcurrentHashMap<>();

	private static final class Key implements IPropertyKey {
		final String name;

		Key(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) {
		return (T) PROPERTIES.get(((Key) key).name);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		if (value == null) {
			PROPERTIES.remove(((Key) key).name);
		} else {
			PROPERTIES.put(((Key) key).name, value);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) PROPERTIES.getOrDefault(((Key) key).name, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = PROPERTIES.get(((Key) key).name);
		return value != null ? value.toString() : defaultValue;
	}
}
