package com.lorredor.fromville.block;

import net.minecraft.world.level.block.Block;

/** The talisman: monsters open no door near it (see {@code TalismanProtection}). */
public class TalismanBlock extends Block {
    public TalismanBlock(Properties properties) {
        super(properties);
    }
}
