/*
 * Creates the talisman's item form and the monster spawn egg and stores them in static fields for
 * the creative tab and other code. Both depend on objects made earlier, the block in ModBlocks and
 * the entity type in ModEntities, so blocks and entities must be registered first.
 */
package com.lorredor.fromville.registry;

import com.lorredor.fromville.Fromville;
import com.lorredor.fromville.item.TalismanItem;

import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

/** Item registrations for the mod. */
public final class ModItems {
    public static final ResourceKey<Item> TALISMAN_KEY = Fromville.key(Registries.ITEM, "talisman");
    public static final ResourceKey<Item> MONSTER_SPAWN_EGG_KEY = Fromville.key(Registries.ITEM, "monster_spawn_egg");

    /** Item form of the {@link ModBlocks#TALISMAN} block. */
    public static Item TALISMAN;

    /** Spawn egg for the monster entity. */
    public static Item MONSTER_SPAWN_EGG;

    /**
     * Fails fast with a NullPointerException carrying this message if the entity type is still
     * null, since the spawn egg below needs it.
     */
    public static void register(Registrar<Item> registrar) {
        Objects.requireNonNull(ModEntities.MONSTER,
                "Fromville: entity types must be registered before items (spawn egg)");

        // Wraps the block already stored in ModBlocks.TALISMAN. useBlockDescriptionPrefix makes
        // the item share the block's translation key. Stacks cap at 16.
        TALISMAN = registrar.add(TALISMAN_KEY, new TalismanItem(ModBlocks.TALISMAN, new Item.Properties()
                .setId(TALISMAN_KEY)
                .useBlockDescriptionPrefix()
                .stacksTo(16)
        ));

        // The spawn egg is bound to ModEntities.MONSTER through its properties, which is why the
        // null check above comes first.
        MONSTER_SPAWN_EGG = registrar.add(MONSTER_SPAWN_EGG_KEY, new SpawnEggItem(new Item.Properties()
                .setId(MONSTER_SPAWN_EGG_KEY)
                .spawnEgg(ModEntities.MONSTER)
        ));
    }

    private ModItems() {}
}
