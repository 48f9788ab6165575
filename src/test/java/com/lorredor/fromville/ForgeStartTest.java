package com.lorredor.fromville;

import static org.junit.jupiter.api.Assertions.*;

import com.lorredor.fromville.client.FromvilleClient;
import com.lorredor.fromville.registry.ModEntities;
import com.lorredor.fromville.world.VanillaMonsterFilter;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ForgeStartTest {
    @Test
    void forgeLoadingRegistersEverythingAndFiltersSpawns(@TempDir Path config) throws Exception {
        ModLoader.load(FromvilleForge.class, FromvilleForgeClient.class);
        for (var registry : BuiltInRegistries.ALL) {
            assertTrue(registry.keySet().stream().anyMatch(id -> id.namespace().equals(Fromville.MODID)), registry.key().toString());
        }
        assertTrue(DefaultAttributes.hasSupplier(ModEntities.MONSTER));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Fromville.id("fromville"));
        assertEquals(java.util.List.of(CreativeModeTabs.SPAWN_EGGS), tab.tabsBefore());
        assertNotNull(EntityRenderers.PROVIDERS.get(ModEntities.MONSTER));
        EntityRenderers.PROVIDERS.clear();
        FromvilleClient.registerRenderers(new EntityRenderersEvent.RegisterRenderers());
        assertNotNull(EntityRenderers.PROVIDERS.get(ModEntities.MONSTER));

        MinecraftServer server = TestWorld.world();
        TestWorld.player(server.overworld(), "Boyd", 0.5, 0.5);
        TestWorld.tick(server, 200);
        assertEquals(1, server.overworld().getEntitiesOfClass(com.lorredor.fromville.entity.MonsterEntity.class,
                new net.minecraft.world.phys.AABB(-99, 0, -99, 99, 99, 99)).size());
        assertEquals(0, server.getCommands().getDispatcher().execute("fromville protected",
                server.overworld().players().getFirst().createCommandSourceStack()));

        ServerLevel level = server.overworld();
        assertFalse(NaturalSpawner.isValidPositionForMob(level, mob(level, EntityType.ZOMBIE, 64), 100));
        assertTrue(NaturalSpawner.isValidPositionForMob(level, mob(level, EntityType.ZOMBIE, 40), 100));

        // The filter's other branches: only natural overworld spawns of vanilla monsters are refused.
        assertTrue(VanillaMonsterFilter.blocks(level, mob(level, EntityType.ZOMBIE, 63), EntitySpawnReason.NATURAL));
        assertFalse(VanillaMonsterFilter.blocks(level, mob(level, EntityType.ZOMBIE, 62), EntitySpawnReason.NATURAL));
        assertFalse(VanillaMonsterFilter.blocks(level, mob(level, EntityType.ZOMBIE, 64), EntitySpawnReason.SPAWNER));
        assertFalse(VanillaMonsterFilter.blocks(level, mob(level, EntityType.PIG, 64), EntitySpawnReason.NATURAL));
        assertFalse(VanillaMonsterFilter.blocks(level, mob(level, ModEntities.MONSTER, 64), EntitySpawnReason.NATURAL));
        ServerLevel nether = new ServerLevel(server, Level.NETHER);
        assertFalse(VanillaMonsterFilter.blocks(nether, mob(nether, EntityType.ZOMBIE, 64), EntitySpawnReason.NATURAL));
        Files.writeString(config.resolve("fromville-common.toml"), "vanillaSurfaceMonsters = true\n");
        Fromville.init(config);
        assertFalse(VanillaMonsterFilter.blocks(level, mob(level, EntityType.ZOMBIE, 64), EntitySpawnReason.NATURAL));
    }

    private static Mob mob(ServerLevel level, EntityType<? extends Mob> type, int y) {
        Mob mob = type.create(level, EntitySpawnReason.NATURAL);
        mob.setPos(3.5, y, 3.5);
        return mob;
    }
}
