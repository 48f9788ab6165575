// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class DoorBlock extends Block {
	public static final Property<Direction> FACING = new Property<>("facing");
	public static final Property<Boolean> OPEN = new Property<>("open");
	public static final Property<DoubleBlockHalf> HALF = new Property<>("half");

	private final boolean wooden;

	public DoorBlock(boolean wooden, Properties properties) {
		super(properties.noOcclusion());
		this.wooden = wooden;
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(OPEN, false)
				.setValue(HALF, DoubleBlockHalf.LOWER));
	}

	public static boolean isWoodenDoor(BlockState state) {
		return state.getBlock() instanceof DoorBlock door && door.wooden;
	}

	/**
	 * Open doors have no collision here, while in the game the open panel still collides.
	 */
	public boolean hasCollision(BlockState state) { return !state.getValue(OPEN); }

	/**
	 * Sets both halves with no sound and no check of the current state.
	 */
	public void setOpen(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
		BlockPos lower = state.getValue(HALF) == DoubleBlockHalf.UPPER ? pos.below() : pos;
		for (BlockPos half : new BlockPos[]{lower, lower.above()}) {
			level.setBlock(half, level.getBlockState(half).setValue(OPEN, open), 10);
		}
	}
}
