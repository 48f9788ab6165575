// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		public boolean hasCollision = true;
		public boolean canOcclude = true;
		public boolean liquid;
		public PushReaction pushReaction = PushReaction.NORMAL;

		public static Properties of() { return new Properties(); }

		public Properties setId(ResourceKey<Block> id) { return this; }

		/**
		 * Map color, strength and sound are ignored here, so blocks keep none of them.
		 */
		public Properties mapColor(MapColor color) { return this; }
		public Properties strength(float strength) { return this; }
		public Properties sound(SoundType sound) { return this; }

		public Properties noCollision() {
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		public Properties noOcclusion() { canOcclude = false; return this; }

		public Properties liquid() { liquid = true; return this; }

		public Properties pushReaction(PushReaction reaction) { pushReaction = reaction; return this; }
	}
}
