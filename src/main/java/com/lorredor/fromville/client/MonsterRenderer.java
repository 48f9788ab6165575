/*
 * Draws MonsterEntity with MonsterModel and picks its texture from the variant and the feral flag.
 * extractRenderState copies these two values from the entity into the state each frame.
 * getTextureLocation then reads them back to choose from two tables that are filled once when the
 * class loads.
 */
package com.lorredor.fromville.client;

import com.lorredor.fromville.Fromville;
import com.lorredor.fromville.entity.MonsterEntity;
import com.lorredor.fromville.entity.MonsterVariant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.Identifier;

public class MonsterRenderer extends HumanoidMobRenderer<MonsterEntity, MonsterRenderState, MonsterModel> {

    private static final Map<MonsterVariant, Identifier> TEXTURES = new EnumMap<>(MonsterVariant.class);
    private static final Map<MonsterVariant, Identifier> FERAL_TEXTURES = new EnumMap<>(MonsterVariant.class);

    static {
        // Every variant gets both entries, so a lookup by variant always finds a texture. For a
        // variant with id "x", the files are textures/entity/monster/x.png and x_feral.png.
        for (MonsterVariant variant : MonsterVariant.values()) {
            TEXTURES.put(variant, texture(variant.id()));
            FERAL_TEXTURES.put(variant, texture(variant.id() + "_feral"));
        }
    }

    private static Identifier texture(String name) {
        return Fromville.id("textures/entity/monster/" + name + ".png");
    }

    public MonsterRenderer(EntityRendererProvider.Context context) {
        // The 0.5F is the shadow radius.
        super(context, MonsterModel.create(context), 0.5F);
    }

    @Override
    public MonsterRenderState createRenderState() {
        return new MonsterRenderState();
    }

    @Override
    public void extractRenderState(MonsterEntity entity, MonsterRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.variant = entity.getVariant();
        state.feral = entity.isFeral();
    }

    @Override
    public Identifier getTextureLocation(MonsterRenderState state) {
        return (state.feral ? FERAL_TEXTURES : TEXTURES).get(state.variant);
    }
}
