// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

public class WalkNodeEvaluator {
	private boolean canOpenDoors;
	private boolean canPassDoors;

	public void setCanOpenDoors(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; }
	public void setCanPassDoors(boolean canPassDoors) { this.canPassDoors = canPassDoors; }

	public PathType getPathType(PathfindingContext context, int x, int y, int z) {
		Level level = context.level();
		BlockPos pos = new BlockPos(x, y, z);
		BlockState state = level.getBlockState(pos);
		if (state.getBlock() instanceof DoorBlock) {
			return state.getValue(DoorBlock.OPEN) ? PathType.DOOR_OPEN
					: DoorBlock.isWoodenDoor(state) ? PathType.DOOR_WOOD_CLOSED : PathType.DOOR_IRON_CLOSED;
		}
		if (!state.getCollisionShape(level, pos).isEmpty()) return PathType.BLOCKED;
		return level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP) ? PathType.WALKABLE : PathType.OPEN;
	}

	/**
	 * Checks a one-wide, two-high column whatever the mob's size, and refuses anything without a
	 * sturdy floor, so no paths through water or over drops.
	 */
	public boolean canEnter(PathfindingContext context, BlockPos pos) {
		boolean free = switch (getPathType(context, pos.getX(), pos.getY(), pos.getZ())) {
			case WALKABLE -> true;
			case DOOR_OPEN -> canPassDoors;
			case DOOR_WOOD_CLOSED -> canPassDoors && canOpenDoors;
			default -> false;
		};
		BlockPos head = pos.above();
		BlockState above = context.level().getBlockState(head);
		return free && (above.getBlock() instanceof DoorBlock || above.getCollisionShape(context.level(), head).isEmpty());
	}
}
