// Stand-in for Forge.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	CONFIGDIR;

	/**
	 * Reads the config.dir property, falling back to a relative config folder; Forge resolves this
	 * under the game directory instead.
	 */
	public Path get() { return Path.of(System.getProperty("config.dir", "config")); }
}
