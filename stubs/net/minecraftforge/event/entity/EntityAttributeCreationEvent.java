// Stand-in for Forge.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class EntityAttributeCreationEvent {
	public static final EventBus<EntityAttributeCreationEvent> BUS = new EventBus<>();

	public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		DefaultAttributes.put(type, supplier);
	}
}
