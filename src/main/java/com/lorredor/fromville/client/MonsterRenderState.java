package com.lorredor.fromville.client;

import com.lorredor.fromville.entity.MonsterVariant;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class MonsterRenderState extends HumanoidRenderState {

    /**
     * Default used until the first extraction from the entity.
     */
    public MonsterVariant variant = MonsterVariant.SMILING_MAN;

    /**
     * Whether the monster is drawn with its feral texture. Copied from the entity.
     */
    public boolean feral;
}
