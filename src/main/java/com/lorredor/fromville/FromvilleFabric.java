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
import net.minecraft.class_1826;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class FromvilleFabric implements ModInitializer {

	@SuppressWarnings("UnstableApiUsage")
	@Override
	public void onInitialize() {
		Fromville.init(FabricLoader.getInstance().getConfigDir());

		ModBlocks.register(registrar(class_7923.field_41175));
		ModEntities.register(registrar(class_7923.field_41177));
		ModItems.register(registrar(class_7923.field_41178), props -> new class_1826(ModEntities.MONSTER, 0xFFFFFF, 0xFFFFFF, props));
		ModSounds.register(registrar(class_7923.field_41172));
		PointOfInterestHelper.register(ModPoiTypes.TALISMAN.method_29177(), 0, 1, new class_2248[]{ModBlocks.TALISMAN});
		ModCreativeTabs.register(registrar(class_7923.field_44687), FabricItemGroup.builder());

		FabricDefaultAttributeRegistry.register(ModEntities.MONSTER, MonsterEntity.createAttributes());
		ServerTickEvents.END_WORLD_TICK.register(NightSpawner::tick);
		CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> FromvilleCommands.register(dispatcher));
	}

	/** Wires the cross-loader {@link Registrar} onto a vanilla {@link class_2378}. */
	private static <T> Registrar<T> registrar(class_2378<T> registry) {
		return (id, value) -> class_2378.method_39197(registry, id, value);
	}
}
