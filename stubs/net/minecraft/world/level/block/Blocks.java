// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
	public static final Block AIR = new Block(props("air").noCollision());
	public static final Block STONE = new Block(props("stone"));
	public static final Block WATER = new Block(props("water").noCollision().liquid());
	public static final Block OAK_DOOR = new DoorBlock(true, props("oak_door"));
	public static final Block IRON_DOOR = new DoorBlock(false, props("iron_door"));

	private static Properties props(String name) {
		return Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)));
	}

	private Blocks() {}
}
