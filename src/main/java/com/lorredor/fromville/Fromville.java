package com.lorredor.fromville;

import com.mojang.logging.LogUtils;

import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.slf4j.Logger;

/**
 * Common state: the mod id, the logger and a tiny helper for building ids and
 * registry keys.
 */
public final class Fromville {

    public static final String MODID = "fromville";

    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Loads the common configuration.
     */
    public static void init(Path configDir) {
        // Reads the config before any registration or event listener is added, so spawn code never
        // sees unloaded values.
        FromvilleConfig.load(configDir);
        LOGGER.info("Fromville loaded. Don't let them in.");
    }

    public static Identifier id(String path) {
        // Every id and key this mod builds is namespaced under MODID.
        return Identifier.fromNamespaceAndPath(MODID, path);
    }

    public static <T> ResourceKey<T> key(ResourceKey<? extends Registry<T>> registry, String path) {
        return ResourceKey.create(registry, id(path));
    }

    private Fromville() {}
}
