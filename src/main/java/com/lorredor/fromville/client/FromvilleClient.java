/*
 * Binds the mod's monster entity type to its renderer on the client, answering Forge's
 * renderer-registration event.
 */
package com.lorredor.fromville.client;

import com.lorredor.fromville.Fromville;
import com.lorredor.fromville.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limited to the client side, since rendering code has no use on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = Fromville.MODID, value = Dist.CLIENT)
public final class FromvilleClient {

    private FromvilleClient() {}

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference is passed as a factory, so Forge builds the renderer itself.
        event.registerEntityRenderer(ModEntities.MONSTER, MonsterRenderer::new);
    }
}
