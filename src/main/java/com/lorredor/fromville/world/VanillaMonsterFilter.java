package com.lorredor.fromville.world;

import com.lorredor.fromville.FromvilleConfig;
import com.lorredor.fromville.entity.MonsterEntity;

import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Implements {@link FromvilleConfig#vanillaSurfaceMonsters()}:
 * when it is off, vanilla's natural overworld monster spawns at or above the terrain surface are denied,
 * while the underground ones are left alone.
 * <p>
 * The surface is taken from the motion-blocking heightmap without leaves; a spawn at most one block below it
 * still counts as surface. A mob under an overhang below that height is allowed, and one on the floor of a cave
 * open to the sky counts as surface.
 */
public final class VanillaMonsterFilter {
    /** @return true if this mob's spawn attempt should be denied. */
    public static boolean blocks(ServerLevelAccessor level, Mob mob, EntitySpawnReason reason) {
        // When the setting is on, nothing is denied here.
        if (FromvilleConfig.vanillaSurfaceMonsters()) return false;
        // This mod's own monsters are never filtered, even when they come from vanilla spawning.
        if (mob instanceof MonsterEntity) return false;            // ours spawn on purpose
        if (mob.getType().getCategory() != MobCategory.MONSTER) return false;
        // Only NATURAL spawns are filtered, so spawns with any other reason always pass.
        if (reason != EntitySpawnReason.NATURAL) return false;
        if (level.getLevel().dimension() != Level.OVERWORLD) return false;

        int surface = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                mob.getBlockX(), mob.getBlockZ());
        // For example, with a surface height of 64, spawns at Y 63 and above are denied and spawns
        // at Y 62 and below are allowed.
        return mob.getBlockY() >= surface - 1;
    }

    private VanillaMonsterFilter() {}
}
