package com.lorredor.fromville.registry;

import net.minecraft.resources.ResourceKey;

/**
 * Registers entries of one registry type, one call per entry.
 */
@FunctionalInterface
public interface Registrar<T> {
    void register(ResourceKey<T> key, T value);

    /**
     * Registers the value and returns that same instance, so a caller can register and store it in
     * one step.
     */
    default <E extends T> E add(ResourceKey<T> key, E value) {
        register(key, value);
        return value;
    }
}
