/*
 * Starts the mod through the Forge entrypoints with ModLoader.load and runs the same checks as the
 * Fabric start. It then checks what differs under Forge: the creative tab placed after the
 * spawn-egg tab, renderer registration through the renderers event, and the surface spawn filter.
 * VanillaMonsterFilter.blocks is tried case by case. It blocks a naturally spawning vanilla zombie
 * at the overworld surface, but not one lower down, one from a spawner, one of a non-monster
 * category, the mod's own monster, one in the Nether, or any zombie once vanillaSurfaceMonsters is
 * true.
 */
package com.lorredor.fromville;

import static com.lorredor.fromville.world.VanillaMonsterFilter.blocks;
import static net.minecraft.world.entity.EntitySpawnReason.*;
import static com.lorredor.fromville.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorredor.fromville.client.FromvilleClient;
import com.lorredor.fromville.registry.ModEntities;

import java.nio.file.*;
import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ForgeStartTest {
	@Test
	void forgeStartsTheModAndFiltersSurfaceSpawns(@TempDir Path config) throws Exception {
		ModLoader.load(FromvilleForge.class, FromvilleForgeClient.class);
		MinecraftServer server = world();
		FabricStartTest.assertStarted(server);
		assertEquals(List.of(CreativeModeTabs.SPAWN_EGGS), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Fromville.id("fromville")).tabsBefore());
		// The provider map is cleared first, so the non-null check below can pass only through
		// FromvilleClient.registerRenderers.
		EntityRenderers.PROVIDERS.clear();
		FromvilleClient.registerRenderers(new EntityRenderersEvent.RegisterRenderers());
		assertNotNull(EntityRenderers.PROVIDERS.get(ModEntities.MONSTER));

		ServerLevel level = server.overworld();
		// The spawner's own position check must now refuse the surface zombie and accept the one
		// at y 40.
		assertFalse(NaturalSpawner.isValidPositionForMob(level, mob(level, EntityType.ZOMBIE, 64), 100));
		assertTrue(NaturalSpawner.isValidPositionForMob(level, mob(level, EntityType.ZOMBIE, 40), 100));
		// y 63 still counts as surface and y 62 does not, so the cut lies between them.
		assertTrue(blocks(level, mob(level, EntityType.ZOMBIE, 63), NATURAL));
		assertFalse(blocks(level, mob(level, EntityType.ZOMBIE, 62), NATURAL));
		assertFalse(blocks(level, mob(level, EntityType.ZOMBIE, 64), SPAWNER));
		// A type built from Zombie::new but in the CREATURE category, given monster attributes,
		// shows that the filter goes by category and not by class.
		var creature = EntityType.Builder.<Zombie>of(Zombie::new, MobCategory.CREATURE).build(null);
		new EntityAttributeCreationEvent().put(creature, Monster.createMonsterAttributes().build());
		assertFalse(blocks(level, mob(level, creature, 64), NATURAL));
		assertFalse(blocks(level, mob(level, ModEntities.MONSTER, 64), NATURAL));
		ServerLevel nether = new ServerLevel(server, Level.NETHER);
		assertFalse(blocks(nether, mob(nether, EntityType.ZOMBIE, 64), NATURAL));
		// Rereading the config with vanillaSurfaceMonsters = true must lift the filter.
		Files.writeString(config.resolve("fromville-common.toml"), "vanillaSurfaceMonsters = true\n");
		Fromville.init(config);
		assertFalse(blocks(level, mob(level, EntityType.ZOMBIE, 64), NATURAL));
	}

	/**
	 * Creates a mob with spawn reason NATURAL at x and z 3.5 without adding it to the level.
	 */
	static Mob mob(ServerLevel level, EntityType<? extends Mob> type, int y) {
		Mob mob = type.create(level, NATURAL);
		mob.setPos(3.5, y, 3.5);
		return mob;
	}
}
