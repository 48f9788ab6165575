package com.lorredor.fromville.registry;

import com.lorredor.fromville.Fromville;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;

/** Point-of-interest types. */
public final class ModPoiTypes {
    /**
     * Marks talisman blocks in the POI storage, so protection checks can use an index query
     * instead of scanning the world.
     */
    public static final ResourceKey<PoiType> TALISMAN =
            Fromville.key(Registries.POINT_OF_INTEREST_TYPE, "talisman");

    /**
     * This reads the talisman block's state definition, so ModBlocks.register must run first.
     * TalismanProtection queries this key.
     */
    public static void register(Registrar<PoiType> registrar) {
        registrar.register(TALISMAN, new PoiType(
                // Every state of the block counts.
                Set.copyOf(ModBlocks.TALISMAN.getStateDefinition().getPossibleStates()),
                // No tickets, valid range of one block.
                0,
                1
        ));
    }

    private ModPoiTypes() {}
}
