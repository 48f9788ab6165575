// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = vanilla("player", Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F));
	public static final EntityType<Zombie> ZOMBIE = vanilla("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

	private final Builder<T> builder;
	private final ResourceKey<EntityType<?>> key;

	private EntityType(Builder<T> builder, ResourceKey<EntityType<?>> key) { this.builder = builder; this.key = key; }

	private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
		return builder.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name)));
	}

	/**
	 * The spawn reason is ignored in this stub.
	 */
	public T create(Level level, EntitySpawnReason reason) { return builder.factory.create(this, level); }
	public MobCategory getCategory() { return builder.category; }
	public float getWidth() { return builder.width; }
	public float getHeight() { return builder.height; }

	public String toString() { return key.identifier().toString(); }

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static final class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		/**
		 * An unsized builder gives a 1 by 1 box here, where Minecraft's default is 0.6 by 1.8.
		 */
		private float width = 1, height = 1;

		private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }

		public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this, key); }
	}
}
