// Stand-in for Fabric Loader's Mixin service (side CLIENT): class bytes from the class path, classes from the Knot loader.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

public final class MixinServiceKnot implements IMixinService, IClassProvider, IClassBytecodeProvider {
	private static IMixinTransformerFactory transformerFactory;
	private static IMixinTransformer transformer;

	private final ReEntranceLock lock = new ReEntranceLock(1);
	private final IContainerHandle primaryContainer = new ContainerHandleVirtual(getName());
	private final Map<String, ILogger> loggers = new ConcurrentHashMap<>();

	/** The transformer made from the factory Mixin offered to the service (once its environment is set up). */
	static synchronized IMixinTransformer getTransformer() {
		if (transformer == null) {
			if (transformerFactory == null) {
				throw new IllegalStateException("Mixin has not offered its transformer factory; is Mixin bootstrapped?");
			}
			transformer = transformerFactory.createTransformer();
		}
		return transformer;
	}

	/** The class path Mixin reads class bytes and resources from: the loader that loaded the stand-in. */
	private static ClassLoader classPath() {
		return MixinServiceKnot.class.getClassLoader();
	}

	/** Raw class bytes from the class path, or null. */
	static byte[] readClassBytes(String name) throws IOException {
		try (InputStream in = classPath().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		}
	}

	private static ClassLoader targetLoader() {
		ClassLoader knot = Knot.classLoader();
		return knot != null ? knot : classPath();
	}

	// IMixinService

	@Override
	public String getName() {
		return "Knot/Stand-in";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public void prepare() {
	}

	@Override
	public MixinEnvironment.Phase getInitialPhase() {
		return MixinEnvironment.Phase.PREINIT;
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory) {
			synchronized (MixinServiceKnot.class) {
				transformerFactory = (IMixinTransformerFactory) internal;
			}
		}
	}

	@Override
	public void init() {
	}

	@Override
	public void beginPhase() {
	}

	@Override
	public void checkEnv(Object bootSource) {
	}

	@Override
	public ReEntranceLock getReEntranceLock() {
		return lock;
	}

	@Override
	public IClassProvider getClassProvider() {
		return this;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		// Fabric's service names Mixin's default platform agent here; this stub gives none.
		return List.of();
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return primaryContainer;
	}

	@Override
	public Collection<IContainerHandle> getMixinContainers() {
		return List.of();
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return classPath().getResourceAsStream(name);
	}

	@Override
	public String getSideName() {
		// Fixed to CLIENT, whereas Fabric's service reports the side the game was launched on,
		// client or server.
		return "CLIENT";
	}

	@Override
	public MixinEnvironment.CompatibilityLevel getMinCompatibilityLevel() {
		return MixinEnvironment.CompatibilityLevel.JAVA_8;
	}

	@Override
	public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() {
		return MixinEnvironment.CompatibilityLevel.JAVA_22;
	}

	@Override
	public ILogger getLogger(String name) {
		return loggers.computeIfAbsent(name, MixinLogger::new);
	}

	// IClassProvider

	@Override
	public URL[] getClassPath() {
		return new URL[0];
	}

	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {
		return Class.forName(name, true, targetLoader());
	}

	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, targetLoader());
	}

	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, classPath());
	}

	// IClassBytecodeProvider

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		// runTransformers and the reader flags' source are not consulted for transformation: bytes
		// are always the raw class file from the class path, whereas Fabric's service can ask Knot
		// for bytes after its own transformers.
		byte[] bytes = readClassBytes(name);
		if (bytes == null) {
			throw new ClassNotFoundException(name.replace('/', '.'));
		}
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readerFlags);
		return node;
	}
}
