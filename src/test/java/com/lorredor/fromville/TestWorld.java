/*
 * Helpers shared by every test. boot runs the Fabric main and client entrypoints at most once per
 * JVM, guarded by a static flag, and then returns a fresh world like world does. add places
 * entities at y 64 on top of the floor, and monsters searches a box larger than the floor. tick
 * and run drive the server and its command dispatcher as a given player.
 */
package com.lorredor.fromville;

import com.lorredor.fromville.entity.MonsterEntity;
import com.lorredor.fromville.registry.ModEntities;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;

/** Boots the mod as Fabric does, once; a stone floor (top at y 63) at night. */
final class TestWorld {
	/**
	 * Set before the entrypoints run, so a failing entrypoint is not run again by later tests.
	 */
	private static boolean booted;

	static MinecraftServer boot() {
		if (!booted) {
			booted = true;
			FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		}
		return world();
	}

	static MinecraftServer world() {
		MinecraftServer server = new MinecraftServer();
		// The floor covers x and z from -60 to 60.
		fill(server.overworld(), Blocks.STONE, -60, 63, -60, 60, 63, 60);
		// 13000 is night time in Minecraft's day cycle.
		server.overworld().setDayTime(13000);
		return server;
	}

	static void fill(ServerLevel level, Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++) level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
	}

	static <T extends Entity> T add(T entity, double x, double z) {
		// At y 64 the entity stands on top of the floor.
		entity.setPos(x, 64, z);
		entity.level().addFreshEntity(entity);
		return entity;
	}

	static ServerPlayer player(ServerLevel level, String name, double x, double z) {
		return add(new ServerPlayer(level, name), x, z);
	}

	static MonsterEntity monster(ServerLevel level, double x, double z) {
		return add(ModEntities.MONSTER.create(level, EntitySpawnReason.COMMAND), x, z);
	}

	static List<MonsterEntity> monsters(ServerLevel level) {
		// The box reaches 99 blocks from the origin and up to y 99, beyond the floor, so every
		// monster standing on the floor is found.
		return level.getEntitiesOfClass(MonsterEntity.class, new AABB(-99, 0, -99, 99, 99, 99));
	}

	static int run(MinecraftServer server, ServerPlayer player, String command) throws CommandSyntaxException {
		// Returns the command's result; a parse or permission failure throws
		// CommandSyntaxException.
		return server.getCommands().getDispatcher().execute(command, player.createCommandSourceStack());
	}

	static void tick(MinecraftServer server, int ticks) {
		for (int i = 0; i < ticks; i++) server.tickServer();
	}
}
