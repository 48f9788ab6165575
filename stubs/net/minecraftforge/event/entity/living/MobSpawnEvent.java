// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.util.Result;
import net.minecraftforge.eventbus.api.bus.EventBus;

public abstract class MobSpawnEvent {
	private final Mob mob;
	private final ServerLevelAccessor level;

	protected MobSpawnEvent(Mob mob, ServerLevelAccessor level) { this.mob = mob; this.level = level; }

	public Mob getEntity() { return mob; }
	public ServerLevelAccessor getLevel() { return level; }

	public static final class PositionCheck extends MobSpawnEvent {
		public static final EventBus<PositionCheck> BUS = new EventBus<>();

		private final EntitySpawnReason spawnReason;
		private Result result = Result.DEFAULT;

		/**
		 * The spawner argument is dropped and no getter for it exists here, unlike Forge.
		 */
		public PositionCheck(Mob mob, ServerLevelAccessor level, EntitySpawnReason spawnReason, Object spawner) {
			super(mob, level);
			this.spawnReason = spawnReason;
		}

		public EntitySpawnReason getSpawnReason() { return spawnReason; }
		public Result getResult() { return result; }
		public void setResult(Result result) { this.result = result; }
	}
}
