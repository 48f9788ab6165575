/*
 * Client entry point that pairs the monster entity type with its renderer and puts the talisman
 * block in the cutout render layer, so transparent texture pixels are skipped rather than drawn
 * solid.
 */
package com.lorredor.fromville;

import com.lorredor.fromville.client.MonsterRenderer;
import com.lorredor.fromville.registry.ModBlocks;
import com.lorredor.fromville.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.RenderType;

public final class FromvilleFabricClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(ModEntities.MONSTER, MonsterRenderer::new);
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TALISMAN, RenderType.cutout());
	}
}
