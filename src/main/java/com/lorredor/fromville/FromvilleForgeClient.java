/*
 * Runs only on the client, where Forge subscribes the static listener below; it binds the monster
 * entity type to MonsterRenderer, built from the provider context.
 */
package com.lorredor.fromville;

import com.lorredor.fromville.client.MonsterRenderer;
import com.lorredor.fromville.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Fromville.MODID, value = Dist.CLIENT)
public final class FromvilleForgeClient {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.MONSTER, MonsterRenderer::new);
    }

    private FromvilleForgeClient() {}
}
