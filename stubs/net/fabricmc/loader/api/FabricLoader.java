// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import org.slf4j.LoggerFactory;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() { return Path.of(System.getProperty("config.dir", "config")); }

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
					JsonObject all = mod.getAsJsonObject("entrypoints");
					if (all == null || !all.has(key)) continue;
					for (JsonElement name : all.getAsJsonArray(key)) {
						LoggerFactory.getLogger("Fabric").info("{} entrypoint {}", key, name.getAsString());
						// Only no-argument constructors are used here; Fabric Loader also accepts
						// static field and method references.
						entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
					}
				}
			}
		} catch (Exception e) { throw new IllegalStateException("Could not load the " + key + " entrypoints", e); }
		return entrypoints;
	}
}
