package com.lorredor.fromville;

import com.lorredor.fromville.entity.MonsterEntity;
import com.lorredor.fromville.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Boots the mod as Fabric does, once, and builds a stone floor (top at y 63) under a night sky. */
public final class TestWorld {
    private static boolean booted;

    public static MinecraftServer boot() {
        if (booted) return world();
        booted = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        return world();
    }

    public static MinecraftServer world() {
        MinecraftServer server = new MinecraftServer();
        fill(server.overworld(), Blocks.STONE, -60, 63, -60, 60, 63, 60);
        server.overworld().setDayTime(13000);
        return server;
    }

    public static void fill(ServerLevel level, Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    public static ServerPlayer player(ServerLevel level, String name, double x, double z) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.setPos(x, 64, z);
        level.addFreshEntity(player);
        return player;
    }

    public static MonsterEntity monster(ServerLevel level, double x, double z) {
        MonsterEntity monster = ModEntities.MONSTER.create(level, EntitySpawnReason.COMMAND);
        monster.setPos(x, 64, z);
        level.addFreshEntity(monster);
        return monster;
    }

    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    private TestWorld() {}
}
