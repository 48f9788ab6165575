// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.util.Result;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public final class NaturalSpawner {
	/**
	 * Ignores the distance argument and the mob's own spawn rules.
	 */
	public static boolean isValidPositionForMob(ServerLevel level, Mob mob, double nearestPlayerDistanceSqr) {
		MobSpawnEvent.PositionCheck event = new MobSpawnEvent.PositionCheck(mob, level, EntitySpawnReason.NATURAL, null);
		MobSpawnEvent.PositionCheck.BUS.post(event);
		return event.getResult() != Result.DENY && level.noCollision(mob);
	}

	private NaturalSpawner() {}
}
