// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TargetingConditions {
	private boolean checkLineOfSight = true;

	public static TargetingConditions forCombat() { return new TargetingConditions(); }

	public TargetingConditions ignoreLineOfSight() { this.checkLineOfSight = false; return this; }

	public boolean test(Mob mob, LivingEntity target) {
		return target != mob && target.isAlive() && !target.isSpectator() && (!checkLineOfSight || canSee(mob, target));
	}

	/**
	 * Samples 21 points on a segment 1.6 above each entity's feet, rather than between their real
	 * eye heights as the game does.
	 */
	private static boolean canSee(Mob mob, LivingEntity target) {
		Vec3 from = mob.position().add(new Vec3(0, 1.6, 0));
		Vec3 step = target.position().add(new Vec3(0, 1.6, 0)).add(from.scale(-1));
		Level level = mob.level();
		for (double t = 0; t <= 1; t += 0.05) {
			BlockPos pos = BlockPos.containing(from.add(step.scale(t)));
			if (!level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) return false;
		}
		return true;
	}
}
