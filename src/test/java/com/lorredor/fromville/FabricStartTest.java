package com.lorredor.fromville;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorredor.fromville.entity.MonsterEntity;
import com.lorredor.fromville.registry.ModBlocks;
import com.lorredor.fromville.registry.ModEntities;
import com.lorredor.fromville.registry.ModItems;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class FabricStartTest {
    final MinecraftServer server = TestWorld.boot();

    @Test
    void startRegistersEverythingAndHooksTheTickAndCommands() throws Exception {
        for (var registry : BuiltInRegistries.ALL) {
            assertTrue(registry.keySet().stream().anyMatch(id -> id.namespace().equals(Fromville.MODID)), registry.key().toString());
        }
        assertEquals(2, BuiltInRegistries.SOUND_EVENT.keySet().size());
        assertTrue(DefaultAttributes.hasSupplier(ModEntities.MONSTER));
        TestWorld.player(server.overworld(), "Boyd", 0.5, 0.5);
        TestWorld.tick(server, 200);
        assertEquals(1, server.overworld().getEntitiesOfClass(MonsterEntity.class, new net.minecraft.world.phys.AABB(-99, 0, -99, 99, 99, 99)).size());
        var source = server.overworld().players().getFirst().createCommandSourceStack();
        assertEquals(0, server.getCommands().getDispatcher().execute("fromville protected", source));
    }

    @Test
    void clientRegistersTheRendererAndTheCutoutLayer() {
        assertNotNull(EntityRenderers.PROVIDERS.get(ModEntities.MONSTER));
        assertEquals(RenderType.cutout(), BlockRenderLayerMap.INSTANCE.layers.get(ModBlocks.TALISMAN));
    }

    @Test
    void creativeTabListsTheTalismanAndTheMonsterEgg() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Fromville.id("fromville"));
        assertEquals("Fromville", tab.getDisplayName().getString());
        assertEquals(ModItems.TALISMAN, tab.getIconItem().getItem());
        var items = tab.getDisplayItems().stream().map(stack -> stack.getItem()).toList();
        assertEquals(List.of(ModItems.TALISMAN, ModItems.MONSTER_SPAWN_EGG), items);
        assertEquals(ModEntities.MONSTER, ((SpawnEggItem) items.get(1)).getType(tab.getDisplayItems().get(1)));
    }

    @Test
    void mixinRefusesSurfaceZombiesAtTheHeadOfTheSpawnCheck() throws Exception {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/fromville.mixins.json"))).getAsJsonObject();
        Class<?> mixin = Class.forName(config.get("package").getAsString() + "."
                + config.getAsJsonArray("mixins").get(0).getAsString());
        Method handler = mixin.getDeclaredMethods()[0];
        Class<?>[] params = handler.getParameterTypes();
        // The target method takes the handler's parameters but the callback (annotations are not kept at run time).
        NaturalSpawner.class.getMethod("isValidPositionForMob", java.util.Arrays.copyOf(params, params.length - 1));
        handler.setAccessible(true);
        for (int y : new int[]{64, 40}) {
            Zombie zombie = EntityType.ZOMBIE.create(server.overworld(), EntitySpawnReason.NATURAL);
            zombie.setPos(3, y, 3);
            var cir = new CallbackInfoReturnable<Boolean>("isValidPositionForMob", true);
            handler.invoke(null, server.overworld(), zombie, 100.0, cir);
            assertEquals(y == 64, cir.isCancelled());
        }
    }
}
