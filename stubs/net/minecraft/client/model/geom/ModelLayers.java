// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
	/**
	 * Minecraft's are ModelLayerLocation, not Identifier.
	 */
	public static final Identifier PLAYER = Identifier.withDefaultNamespace("player");
	public static final Identifier PLAYER_SLIM = Identifier.withDefaultNamespace("player_slim");

	private ModelLayers() {}
}
