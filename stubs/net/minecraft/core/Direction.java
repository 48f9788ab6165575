// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
	/**
	 * Up and down carry no y step here, unlike Minecraft, where each steps one block on y.
	 */
	DOWN(0, 0), UP(0, 0), NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

	private final int x, z;

	Direction(int x, int z) { this.x = x; this.z = z; }
	public int getStepX() { return x; }
	public int getStepZ() { return z; }
	public Axis getAxis() { return x != 0 ? Axis.X : z != 0 ? Axis.Z : Axis.Y; }

	public static Direction fromAxisAndDirection(Axis axis, AxisDirection dir) {
		boolean up = dir == AxisDirection.POSITIVE;
		return axis == Axis.X ? (up ? EAST : WEST) : axis == Axis.Z ? (up ? SOUTH : NORTH) : up ? UP : DOWN;
	}

	public enum Axis { X, Y, Z }
	public enum AxisDirection { POSITIVE, NEGATIVE }
}
