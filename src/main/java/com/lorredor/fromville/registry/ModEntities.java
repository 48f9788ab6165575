/*
 * Holds the resource key of the mod's monster entity and, once register has run, its registered
 * type, 0.6 wide and 1.8 tall. MONSTER is null until register is called, and it then holds
 * whatever the registrar's add returns.
 */
package com.lorredor.fromville.registry;

import com.lorredor.fromville.Fromville;
import com.lorredor.fromville.entity.MonsterEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/** Entity type registrations for the mod. */
public final class ModEntities {
    public static final ResourceKey<EntityType<?>> MONSTER_KEY = Fromville.key(Registries.ENTITY_TYPE, "monster");

    /** The night monster, the size of a player. */
    public static EntityType<MonsterEntity> MONSTER;

    public static void register(Registrar<EntityType<?>> registrar) {
        MONSTER = registrar.add(MONSTER_KEY, EntityType.Builder.of(MonsterEntity::new, MobCategory.MONSTER)
                .sized(0.6F, 1.8F)
                .build(MONSTER_KEY));
    }

    /**
     * No instances; only the static members are used.
     */
    private ModEntities() {}
}
