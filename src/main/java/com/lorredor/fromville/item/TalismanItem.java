package com.lorredor.fromville.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/** Item form of the talisman block. */
public class TalismanItem extends BlockItem {
    public TalismanItem(Block block, Properties properties) {
        super(block, properties);
    }
}
