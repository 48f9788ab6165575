// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
	public static int floor(double value) { return (int) Math.floor(value); }

	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : min + random.nextInt(max - min + 1);
	}

	/**
	 * Exact Math.cos here, where Minecraft reads a sine lookup table.
	 */
	public static float cos(float value) { return (float) Math.cos(value); }
	private Mth() {}
}
