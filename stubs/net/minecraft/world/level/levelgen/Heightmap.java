// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

public final class Heightmap {
	public enum Types {
		MOTION_BLOCKING_NO_LEAVES;

		/**
		 * Leaves are not excluded here.
		 */
		public boolean isOpaque(BlockState state) { return state.blocksMotion() || !state.getFluidState().isEmpty(); }
	}

	private Heightmap() {}
}
