/*
 * Runs a periodic night-time spawn pass in the overworld. For each non-spectator player it counts
 * nearby monsters of this mod and, if there are fewer than the configured cap, makes up to ten
 * random tries to place one on solid, dry, unobstructed ground in a ring around that player. A
 * spawned monster gets a variant missing from the ones counted nearby, and is flagged to vanish at
 * dawn. At most one monster is added per player on each pass.
 */
package com.lorredor.fromville.world;

import com.lorredor.fromville.FromvilleConfig;
import com.lorredor.fromville.entity.MonsterEntity;
import com.lorredor.fromville.entity.MonsterVariant;
import com.lorredor.fromville.registry.ModEntities;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Spawns monsters around players at night. Everything spawned here is flagged to vanish at dawn.
 */
public final class NightSpawner {
    /** Ticks between spawn checks (ten seconds). */
    private static final int CHECK_INTERVAL_TICKS = 200;
    /**
     * Half-width of the box grown from the player's bounding box, so the count covers a box, not a
     * sphere.
     */
    private static final int COUNT_RADIUS = 64;
    // Spawn distance band around the player
    private static final int MIN_DISTANCE = 24;
    /**
     * Both ends of the band are inclusive, because Mth.nextInt includes its upper bound.
     */
    private static final int MAX_DISTANCE = 44;
    private static final int ATTEMPTS = 10;

    /**
     * The checks run cheapest first. A pass happens only on game ticks that are a multiple of 200,
     * and only when the difficulty is not peaceful, mob spawning is on, and it is dark.
     */
    public static void tick(ServerLevel level) {
        if (level.dimension() != Level.OVERWORLD) return;
        if (level.getGameTime() % CHECK_INTERVAL_TICKS != 0) return;
        if (level.getDifficulty() == Difficulty.PEACEFUL) return;
        if (!level.getGameRules().get(GameRules.SPAWN_MOBS)) return;
        if (!level.isDarkOutside()) return;

        for (ServerPlayer player : level.players()) {
            if (player.isSpectator()) continue;
            var nearby = level.getEntitiesOfClass(MonsterEntity.class,
                    player.getBoundingBox().inflate(COUNT_RADIUS));
            // Enough monsters around this player already
            if (nearby.size() >= FromvilleConfig.monstersPerPlayer()) continue;
            trySpawnNear(level, player, nearby);
        }
    }

    /**
     * Picks a random angle and a distance in the band. For a player at x=100.7 with angle 0 and
     * distance 30, x = floor(130.7) = 130 and z stays at the player's z. The loop stops at the
     * first spawn that succeeds.
     */
    private static void trySpawnNear(ServerLevel level, ServerPlayer player, List<MonsterEntity> nearby) {
        RandomSource random = level.getRandom();
        for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
            double angle = random.nextDouble() * Math.PI * 2.0;
            int distance = Mth.nextInt(random, MIN_DISTANCE, MAX_DISTANCE);
            int x = Mth.floor(player.getX() + Math.cos(angle) * distance);
            int z = Mth.floor(player.getZ() + Math.sin(angle) * distance);
            // Never force-load a chunk for this; skip spots in unloaded chunks.
            if (!level.hasChunkAt(new BlockPos(x, player.getBlockY(), z))) continue;
            // Y is the top of the heightmap column, so the monster stands on the highest
            // motion-blocking non-leaf block, never in caves.
            BlockPos pos = new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
            if (!isGoodSpot(level, pos)) continue;
            if (spawnAt(level, pos, random, nearby)) return;
        }
    }

    /**
     * The spot must be inside the world border, above a block with a sturdy top face, and free of
     * fluid at both heights. No player, not only this one, may be within 20 blocks.
     */
    private static boolean isGoodSpot(ServerLevel level, BlockPos pos) {
        BlockPos below = pos.below();
        return level.getWorldBorder().isWithinBounds(pos)
                && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP)
                && level.getFluidState(pos).isEmpty()
                && level.getFluidState(below).isEmpty()
                // No player within 20 blocks of the spot
                && level.getNearestPlayer(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 20.0, false) == null;
    }

    /**
     * A fresh entity that would collide is discarded before it is ever added to the level, and the
     * method returns false so the caller tries another spot.
     */
    private static boolean spawnAt(ServerLevel level, BlockPos pos, RandomSource random,
                                   List<MonsterEntity> nearby) {
        MonsterEntity monster = ModEntities.MONSTER.create(level, EntitySpawnReason.NATURAL);
        if (monster == null) return false;
        monster.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, random.nextFloat() * 360.0F, 0.0F);
        if (!level.noCollision(monster)) {
            monster.discard();
            return false;
        }
        // finalizeSpawn runs before the variant is set, so any variant it picks is overwritten by
        // freshVariant.
        monster.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), EntitySpawnReason.NATURAL, null);
        monster.setVariant(freshVariant(nearby, random));
        monster.setVanishAtDawn(true);
        level.addFreshEntityWithPassengers(monster);
        return true;
    }

    /**
     * Prefer a variant not already among the nearby monsters; if every variant is present, any of them is fine.
     */
    private static MonsterVariant freshVariant(List<MonsterEntity> nearby, RandomSource random) {
        // Starts from every variant and removes those present nearby. If the nearby monsters cover
        // all variants, the set is empty and any variant is chosen.
        Set<MonsterVariant> fresh = EnumSet.allOf(MonsterVariant.class);
        nearby.forEach(monster -> fresh.remove(monster.getVariant()));
        if (fresh.isEmpty()) return MonsterVariant.random(random);
        List<MonsterVariant> options = List.copyOf(fresh);
        return options.get(random.nextInt(options.size()));
    }

    private NightSpawner() {}
}
