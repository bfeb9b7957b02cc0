// Stand-in for Fabric Loader's Mixin logger adapter: passes Mixin's log lines to SLF4J.
package net.fabricmc.loader.impl.launch.knot;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

/**
 * Log lines go straight to SLF4J, whereas Fabric Loader's adapter passes them through its own
 * logging layer.
 */
final class MixinLogger extends LoggerAdapterAbstract {
	private final Logger logger;

	MixinLogger(String name) {
		super(name);
		this.logger = LoggerFactory.getLogger(name);
	}

	private static org.slf4j.event.Level slf4j(Level level) {
		switch (level) {
			case FATAL:
			case ERROR:
				return org.slf4j.event.Level.ERROR;
			case WARN:
				return org.slf4j.event.Level.WARN;
			case INFO:
				return org.slf4j.event.Level.INFO;
			case DEBUG:
				return org.slf4j.event.Level.DEBUG;
			default:
				return org.slf4j.event.Level.TRACE;
		}
	}

	@Override
	public String getType() {
		return "SLF4J (stand-in)";
	}

	@Override
	public void catching(Level level, Throwable t) {
		logger.atLevel(slf4j(level)).setCause(t).log("Catching {}", t.toString());
	}

	@Override
	public void log(Level level, String message, Object... params) {
		logger.atLevel(slf4j(level)).log(message, params);
	}

	@Override
	public void log(Level level, String message, Throwable t) {
		logger.atLevel(slf4j(level)).setCause(t).log(message);
	}

	@Override
	public <T extends Throwable> T throwing(T t) {
		logger.atLevel(org.slf4j.event.Level.WARN).setCause(t).log("Throwing {}", t.toString());
		return t;
	}
}
