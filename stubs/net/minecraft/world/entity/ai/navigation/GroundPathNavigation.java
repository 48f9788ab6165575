// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.*;

public class GroundPathNavigation extends PathNavigation {
	public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }

	protected PathFinder createPathFinder(int maxVisitedNodes) {
		nodeEvaluator = new WalkNodeEvaluator();
		nodeEvaluator.setCanPassDoors(true);
		return new PathFinder(nodeEvaluator, maxVisitedNodes);
	}
}
