// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
	public static final Block AIR = new Block(Properties.of().noCollision());
	public static final Block STONE = new Block(Properties.of());
	public static final Block WATER = new Block(Properties.of().noCollision().liquid());
	public static final Block OAK_DOOR = new DoorBlock(true, Properties.of());
	public static final Block IRON_DOOR = new DoorBlock(false, Properties.of());

	private Blocks() {}
}
