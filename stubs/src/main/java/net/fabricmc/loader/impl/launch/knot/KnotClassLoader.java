// Stand-in for Fabric Loader's Knot class loader: loads the game, Fabric API, the mod and tests child-first through Mixin.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class KnotClassLoader extends ClassLoader {
	static {
		registerAsParallelCapable();
	}

	/** Packages loaded here (and passed through Mixin); everything else comes from the parent. */
	private static final String[] CHILD_FIRST = {
			"net.minecraft.", "com.mojang.blaze3d.", "net.fabricmc.fabric.", "net.callavex.",
			"org.spongepowered.asm.synthetic." // classes Mixin generates
	};

	private final IMixinTransformer transformer;
	private final Map<String, ProtectionDomain> domains = new ConcurrentHashMap<>();

	KnotClassLoader(ClassLoader parent, IMixinTransformer transformer) {
		super("knot", parent);
		this.transformer = transformer;
	}

	static boolean isChildFirst(String name) {
		for (String prefix : CHILD_FIRST) {
			if (name.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!isChildFirst(name)) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				byte[] raw;
				try {
					raw = MixinServiceKnot.readClassBytes(name);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				// With raw == null Mixin generates the class if it is one of its synthetic classes, else returns null.
				byte[] bytes = transformer.transformClassBytes(name, name, raw);
				if (bytes == null) {
					throw new ClassNotFoundException(name);
				}
				c = defineClass(name, bytes, 0, bytes.length, domainOf(name));
			}
			if (resolve) {
				resolveClass(c);
			}
			return c;
		}
	}

	/** A protection domain whose code source is the directory or jar the class file came from. */
	private ProtectionDomain domainOf(String name) {
		String path = name.replace('.', '/') + ".class";
		URL url = getParent().getResource(path);
		if (url == null) {
			return null;
		}
		String location = url.toString();
		if (location.startsWith("jar:")) {
			location = location.substring(4, location.indexOf("!/"));
		} else {
			location = location.substring(0, location.length() - path.length());
		}
		return domains.computeIfAbsent(location, loc -> {
			try {
				return new ProtectionDomain(new CodeSource(new URL(loc), (Certificate[]) null), null, this, null);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
}
