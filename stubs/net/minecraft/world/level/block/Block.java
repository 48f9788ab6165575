// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
	private BlockState defaultState = new BlockState(this, Map.of());

	public Block(Properties properties) { super(properties); }

	protected void registerDefaultState(BlockState state) {
		defaultState = state;
	}

	public BlockState defaultBlockState() { return defaultState; }
	/**
	 * Lists only the default state, not every property combination.
	 */
	public StateDefinition getStateDefinition() { return new StateDefinition(List.of(defaultState)); }
	public boolean hasCollision(BlockState state) { return properties.hasCollision; }
	public Properties properties() { return properties; }
}
