// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S> {
	protected EntityRenderer(EntityRendererProvider.Context context) {}

	public abstract S createRenderState();

	/**
	 * Empty in this stub, unlike Minecraft, which fills in the entity's position, age and other
	 * shared fields.
	 */
	public void extractRenderState(T entity, S state, float partialTick) {}

	public final S createRenderState(T entity, float partialTick) {
		S state = createRenderState();
		extractRenderState(entity, state, partialTick);
		return state;
	}
}
