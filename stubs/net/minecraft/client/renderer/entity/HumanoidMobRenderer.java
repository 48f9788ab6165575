// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>>
		extends EntityRenderer<T, S> {
	private final M model;

	/**
	 * shadowRadius is ignored in this stub, unlike Minecraft, which keeps it to size the entity's
	 * shadow.
	 */
	protected HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	public M getModel() { return model; }

	public void extractRenderState(T entity, S state, float partialTick) {
		state.walkAnimationPos = entity.tickCount + partialTick;
	}

	public abstract Identifier getTextureLocation(S state);
}
