// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
	}

	public static BlockPos containing(Vec3 pos) { return containing(pos.x, pos.y, pos.z); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos above(int n) { return offset(0, n, 0); }
	public BlockPos above() { return above(1); }
	public BlockPos below() { return above(-1); }
	public BlockPos immutable() { return this; }

	/**
	 * Computes in int before widening to double, unlike Minecraft, which takes the differences as
	 * doubles.
	 */
	public double distSqr(BlockPos o) {
		return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
	}
}
