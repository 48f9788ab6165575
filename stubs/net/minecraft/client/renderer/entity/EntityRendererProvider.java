// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);

	class Context {
		/**
		 * The layer is ignored here, and the same six humanoid parts always come back, unlike
		 * Minecraft.
		 */
		public ModelPart bakeLayer(Identifier layer) {
			Map<String, ModelPart> parts = new HashMap<>();
			for (String name : List.of("head", "body", "right_arm", "left_arm", "right_leg", "left_leg")) {
				ModelPart part = new ModelPart(List.of(), Map.of());
				part.x = name.endsWith("arm") ? (name.startsWith("right") ? -5 : 5) : 0;
				part.y = name.endsWith("arm") ? 2 : 0;
				parts.put(name, part);
			}
			return new ModelPart(List.of(), parts);
		}
	}
}
