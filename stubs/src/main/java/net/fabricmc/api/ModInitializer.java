// Stand-in for Fabric Loader's ModInitializer: the "main" entrypoint, called while the client is constructed.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
	void onInitialize();
}
