/*
 * Creates the talisman block and passes it to the registrar supplied by the caller. The registered
 * instance is kept in a static field that item and point-of-interest registration read later, so
 * this must run before them.
 */
package com.lorredor.fromville.registry;

import com.lorredor.fromville.Fromville;
import com.lorredor.fromville.block.TalismanBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/** Block registrations for the mod. */
public final class ModBlocks {
    /**
     * The same key goes to setId and to the registrar, so the block's own id and its registry
     * entry always match.
     */
    public static final ResourceKey<Block> TALISMAN_KEY = Fromville.key(Registries.BLOCK, "talisman");

    /** The village's anti-monster marker. */
    public static Block TALISMAN;

    public static void register(Registrar<Block> registrar) {
        // Low hardness and stone sound; noCollision lets entities walk through it, and POPPED
        // makes a piston push break it instead of moving it.
        TALISMAN = registrar.add(TALISMAN_KEY, new TalismanBlock(BlockBehaviour.Properties.of()
                .setId(TALISMAN_KEY)
                .mapColor(MapColor.STONE)
                .strength(0.5F)
                .sound(SoundType.STONE)
                .noCollision()
                .pushReaction(PushReaction.POPPED)
        ));
    }

    private ModBlocks() {}
}
