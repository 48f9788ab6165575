// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final Mob mob;
	protected final Class<T> targetType;
	protected TargetingConditions targetConditions;
	protected LivingEntity target;

	/**
	 * mustSee is ignored here, and canUse searches on every call instead of at Minecraft's random
	 * interval.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
		this.targetConditions = TargetingConditions.forCombat();
		setFlags(EnumSet.of(Flag.TARGET));
	}

	public boolean canUse() {
		double range = mob.getAttribute(Attributes.FOLLOW_RANGE).getValue();
		target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range),
						e -> targetConditions.test(mob, e))
				.stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
		return target != null;
	}

	public boolean canContinueToUse() {
		return mob.getTarget() != null && targetConditions.test(mob, mob.getTarget());
	}

	public void start() { mob.setTarget(target); }

	public void stop() { mob.setTarget(null); }
}
