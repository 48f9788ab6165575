// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.*;

public final class RegisterEvent {
	private static final Map<BusGroup, EventBus<RegisterEvent>> BUSES = new HashMap<>();

	private final Registry<?> registry;

	public RegisterEvent(Registry<?> registry) { this.registry = registry; }

	public static EventBus<RegisterEvent> getBus(BusGroup group) {
		return BUSES.computeIfAbsent(group, g -> new EventBus<>());
	}

	public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
		if (key.equals(registry.key())) {
			Registry<T> target = (Registry<T>) registry;
			consumer.accept((id, value) -> Registry.register(target, id, value));
		}
	}

	/**
	 * Accepts only ResourceKey ids, unlike Forge's helper, which also accepts ResourceLocation
	 * ids.
	 */
	public interface RegisterHelper<T> {
		void register(ResourceKey<T> key, T value);
	}
}
