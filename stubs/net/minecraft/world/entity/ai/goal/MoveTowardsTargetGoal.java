// Stand-in for Minecraft, inert here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MoveTowardsTargetGoal extends Goal {
	public MoveTowardsTargetGoal(Mob mob, double speed, float within) {}
}
