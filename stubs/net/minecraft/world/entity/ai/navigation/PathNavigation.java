// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.*;

public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	protected WalkNodeEvaluator nodeEvaluator;
	private final PathFinder pathFinder;
	protected Path path;
	protected double speedModifier;

	protected PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
		this.pathFinder = createPathFinder(Mth.floor(mob.getAttribute(Attributes.FOLLOW_RANGE).getValue() * 16.0));
	}

	protected abstract PathFinder createPathFinder(int maxVisitedNodes);

	public void setCanOpenDoors(boolean canOpenDoors) { nodeEvaluator.setCanOpenDoors(canOpenDoors); }

	public Path createPath(BlockPos target, int accuracy) {
		return pathFinder.findPath(new PathfindingContext(level, mob), mob.blockPosition(), target, accuracy);
	}

	public Path createPath(Entity entity, int accuracy) { return createPath(entity.blockPosition(), accuracy); }

	public boolean moveTo(double x, double y, double z, double speed) {
		return moveTo(createPath(BlockPos.containing(x, y, z), 0), speed);
	}

	public boolean moveTo(Path path, double speed) {
		this.path = path;
		this.speedModifier = speed;
		return path != null;
	}

	public Path getPath() { return path; }
	public boolean isDone() { return path == null || path.isDone(); }
	public void stop() { path = null; }

	/**
	 * Unlike the game, which steers the mob through its move control and physics, this stub places
	 * the mob directly with setPos, moving at most MOVEMENT_SPEED times the speed modifier each
	 * tick, and it flags horizontalCollision only when the next node or the cell above it is
	 * solid.
	 */
	public void tick() {
		mob.horizontalCollision = false;
		if (isDone()) return;
		Node node = path.getNextNode();
		BlockPos cell = node.asBlockPos();
		if (!cell.equals(mob.blockPosition()) && (!level.getBlockState(cell).getCollisionShape(level, cell).isEmpty()
				|| !level.getBlockState(cell.above()).getCollisionShape(level, cell.above()).isEmpty())) {
			mob.horizontalCollision = true;
			return;
		}
		double dx = node.x + 0.5 - mob.getX(), dz = node.z + 0.5 - mob.getZ();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = mob.getAttribute(Attributes.MOVEMENT_SPEED).getValue() * speedModifier;
		if (distance <= step) {
			mob.setPos(node.x + 0.5, node.y, node.z + 0.5);
			path.advance();
		} else { mob.setPos(mob.getX() + dx / distance * step, node.y, mob.getZ() + dz / distance * step); }
	}
}
