// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, T> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		if (registry.entries.putIfAbsent(key.identifier(), value) != null) {
			throw new IllegalStateException("Duplicate registration " + key);
		}
		return value;
	}

	public ResourceKey<? extends Registry<T>> key() { return key; }
	public T getValue(Identifier id) { return entries.get(id); }
	public Set<Identifier> keySet() { return entries.keySet(); }
}
