// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

public final class ModelPart {
	private final Map<String, ModelPart> children;
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;

	public ModelPart(List<?> cubes, Map<String, ModelPart> children) { this.children = children; }

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
		return child;
	}

	public PartPose storePose() { return new PartPose(x, y, z, xRot, yRot, zRot); }

	public void loadPose(PartPose pose) {
		x = pose.x();
		y = pose.y();
		z = pose.z();
		xRot = pose.xRot();
		yRot = pose.yRot();
		zRot = pose.zRot();
	}
}
