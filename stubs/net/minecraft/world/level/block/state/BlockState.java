// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
	public <T> T getValue(Property<T> property) {
		if (!values.containsKey(property)) throw new IllegalArgumentException(property + " not in " + this);
		return (T) values.get(property);
	}

	public <T> BlockState setValue(Property<T> property, T value) {
		Map<Property<?>, Object> copy = new HashMap<>(values);
		copy.put(property, value);
		return new BlockState(getBlock, Map.copyOf(copy));
	}

	/**
	 * Gives only empty or full shapes, never partial ones such as slabs.
	 */
	public VoxelShape getCollisionShape(Level level, BlockPos pos) {
		return new VoxelShape(!getBlock.hasCollision(this));
	}

	/**
	 * The face and position are ignored.
	 */
	public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) {
		return getBlock.properties().hasCollision && getBlock.properties().canOcclude;
	}

	public boolean blocksMotion() { return getBlock.properties().hasCollision; }
	public FluidState getFluidState() { return new FluidState(!getBlock.properties().liquid); }
	public PushReaction getPistonPushReaction() { return getBlock.properties().pushReaction; }
}
