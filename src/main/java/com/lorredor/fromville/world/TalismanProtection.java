package com.lorredor.fromville.world;

import com.lorredor.fromville.registry.ModPoiTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;

/**
 * Checks whether a position lies near a talisman.
 */
public final class TalismanProtection {
    /** Protection radius around a talisman, in blocks. */
    public static final int RADIUS = 8;

    /**
     * Uses the fixed 8-block radius. Callers needing another range use hasTalismanWithin directly.
     */
    public static boolean isProtected(ServerLevel level, BlockPos pos) {
        return hasTalismanWithin(level, pos, RADIUS);
    }

    /**
     * Queries the point-of-interest index rather than scanning blocks, so only talismans recorded
     * there are found. Occupancy ANY counts every recorded talisman, whatever its occupancy.
     */
    public static boolean hasTalismanWithin(ServerLevel level, BlockPos pos, int radius) {
        return level.getPoiManager()
                .findClosest(type -> type.is(ModPoiTypes.TALISMAN), pos, radius, PoiManager.Occupancy.ANY)
                .isPresent();
    }

    private TalismanProtection() {}
}
