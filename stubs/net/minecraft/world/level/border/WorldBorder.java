// Stand-in for Minecraft.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
	/**
	 * Fixed size centred on the origin, unlike Minecraft's border, which can move and resize.
	 */
	private final double size = 5.9999968E7;

	public boolean isWithinBounds(BlockPos pos) {
		return Math.abs(pos.getX() + 0.5) < size / 2 && Math.abs(pos.getZ() + 0.5) < size / 2;
	}
}
