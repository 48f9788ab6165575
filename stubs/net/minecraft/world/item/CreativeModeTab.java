// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
	private final Builder builder;

	private CreativeModeTab(Builder builder) { this.builder = builder; }
	public static Builder builder() { return new Builder(); }
	public Component getDisplayName() { return builder.title; }
	public ItemStack getIconItem() { return builder.icon.get(); }
	public List<ResourceKey<CreativeModeTab>> tabsBefore() { return builder.tabsBefore; }

	/**
	 * Runs the generator anew on every call with null parameters, while the game builds contents
	 * once from real display parameters and returns that cached collection.
	 */
	public List<ItemStack> getDisplayItems() {
		List<ItemStack> items = new ArrayList<>();
		builder.displayItems.accept(null, item -> items.add(item.getDefaultInstance()));
		return items;
	}

	public interface Output {
		void accept(Item item);
	}

	public interface DisplayItemsGenerator {
		void accept(Object parameters, Output output);
	}

	public static class Builder {
		private Component title;
		private Supplier<ItemStack> icon;
		private DisplayItemsGenerator displayItems;
		private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();

		public Builder title(Component title) { this.title = title; return this; }

		public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }

		public Builder displayItems(DisplayItemsGenerator displayItems) {
			this.displayItems = displayItems;
			return this;
		}

		@SafeVarargs
		public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
			this.tabsBefore = List.of(tabs);
			return this;
		}

		public CreativeModeTab build() { return new CreativeModeTab(this); }
	}
}
