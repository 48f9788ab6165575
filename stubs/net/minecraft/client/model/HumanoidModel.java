// Stand-in for Minecraft.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.util.Mth;

public class HumanoidModel<T extends HumanoidRenderState> {
	private final ModelPart root;
	public final ModelPart rightArm, leftArm;

	public HumanoidModel(ModelPart root) {
		this.root = root;
		this.rightArm = root.getChild("right_arm");
		this.leftArm = root.getChild("left_arm");
	}

	public ModelPart root() { return root; }

	/**
	 * Swings only the arms; Minecraft's also poses head, body and legs.
	 */
	public void setupAnim(T state) {
		float swing = Mth.cos(state.walkAnimationPos * 0.6662F) * state.walkAnimationSpeed;
		rightArm.xRot = -swing;
		leftArm.xRot = swing;
	}
}
