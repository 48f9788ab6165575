// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;

public class Item {
	protected final Properties properties;

	public Item(Properties properties) { this.properties = properties; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }
	public int getDefaultMaxStackSize() { return properties.maxStackSize; }

	public static class Properties {
		int maxStackSize = 64;
		EntityType<?> spawnEgg;

		/**
		 * The id is ignored here; the game's Item constructor fails when no id was set.
		 */
		public Properties setId(ResourceKey<Item> id) { return this; }
		public Properties useBlockDescriptionPrefix() { return this; }

		public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }

		public Properties spawnEgg(EntityType<?> type) { this.spawnEgg = type; return this; }
	}
}
