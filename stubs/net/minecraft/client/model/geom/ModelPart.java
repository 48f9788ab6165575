// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import java.util.*;

public final class ModelPart {
	private final Map<String, ModelPart> children;
	public float x, y, z, xRot;
	public boolean visible = true;

	/**
	 * Ignores cubes; Minecraft's ModelPart keeps them for rendering.
	 */
	public ModelPart(List<?> cubes, Map<String, ModelPart> children) { this.children = children; }

	public ModelPart getChild(String name) {
		return Objects.requireNonNull(children.get(name), name);
	}

	public PartPose storePose() { return new PartPose(x, y, z, xRot); }

	public void loadPose(PartPose pose) {
		x = pose.x();
		y = pose.y();
		z = pose.z();
		xRot = pose.xRot();
	}
}
