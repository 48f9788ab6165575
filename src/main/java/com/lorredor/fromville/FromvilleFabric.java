/*
 * Fabric entry point: it first initializes the shared mod code with the Fabric config directory,
 * then registers blocks, entity types, items, sounds, a point-of-interest type and a creative tab
 * into the vanilla registries, and finally hooks monster attributes, a per-world spawner and
 * commands. Every registry goes through the same Registrar adapter, so shared registration code
 * never touches Fabric or vanilla registration calls directly.
 */
package com.lorredor.fromville;

import com.lorredor.fromville.command.FromvilleCommands;
import com.lorredor.fromville.entity.MonsterEntity;
import com.lorredor.fromville.registry.ModBlocks;
import com.lorredor.fromville.registry.ModCreativeTabs;
import com.lorredor.fromville.registry.ModEntities;
import com.lorredor.fromville.registry.ModItems;
import com.lorredor.fromville.registry.ModPoiTypes;
import com.lorredor.fromville.registry.ModSounds;
import com.lorredor.fromville.registry.Registrar;
import com.lorredor.fromville.world.NightSpawner;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public final class FromvilleFabric implements ModInitializer {

	@SuppressWarnings("UnstableApiUsage")
	@Override
	public void onInitialize() {
		Fromville.init(FabricLoader.getInstance().getConfigDir());

		ModBlocks.register(registrar(BuiltInRegistries.BLOCK));
		ModEntities.register(registrar(BuiltInRegistries.ENTITY_TYPE));
		ModItems.register(registrar(BuiltInRegistries.ITEM));
		ModSounds.register(registrar(BuiltInRegistries.SOUND_EVENT));
		// This runs after ModBlocks.register, since it reads ModBlocks.TALISMAN; the POI uses 0
		// tickets and a search distance of 1 and covers the talisman block's states.
		PointOfInterestHelper.register(ModPoiTypes.TALISMAN.identifier(), 0, 1, new Block[]{ModBlocks.TALISMAN});
		ModCreativeTabs.register(registrar(BuiltInRegistries.CREATIVE_MODE_TAB), FabricItemGroup.builder());

		FabricDefaultAttributeRegistry.register(ModEntities.MONSTER, MonsterEntity.createAttributes());
		// Fires once per server world at the end of that world's tick, passing the world to
		// NightSpawner.tick.
		ServerTickEvents.END_WORLD_TICK.register(NightSpawner::tick);
		// Only the dispatcher is forwarded; registry access and environment are ignored.
		CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> FromvilleCommands.register(dispatcher));
	}

	/** Wires the cross-loader {@link Registrar} onto a vanilla {@link Registry}. */
	private static <T> Registrar<T> registrar(Registry<T> registry) {
		// Each call registers the value straight into the captured registry under the given id.
		return (id, value) -> Registry.register(registry, id, value);
	}
}
