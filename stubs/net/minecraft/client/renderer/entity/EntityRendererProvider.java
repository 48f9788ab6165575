// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);

	class Context {
		/** Bakes the player layers: head, body, arms and legs at their rest offsets (the slim arms are thinner). */
		public ModelPart bakeLayer(ModelLayerLocation layer) {
			if (!layer.equals(ModelLayers.PLAYER) && !layer.equals(ModelLayers.PLAYER_SLIM)) {
				throw new IllegalArgumentException("No model for layer " + layer);
			}
			Map<String, ModelPart> parts = new HashMap<>();
			float[][] offsets = {{0, 0}, {0, 0}, {-5, 2}, {5, 2}, {-1.9F, 12}, {1.9F, 12}};
			String[] names = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
			for (int i = 0; i < names.length; i++) {
				ModelPart part = new ModelPart(List.of(), Map.of());
				part.x = offsets[i][0];
				part.y = offsets[i][1];
				parts.put(names[i], part);
			}
			return new ModelPart(List.of(), parts);
		}
	}
}
