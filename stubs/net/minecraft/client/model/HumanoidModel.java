// Stand-in for Minecraft's HumanoidModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.util.Mth;

public class HumanoidModel<T extends HumanoidRenderState> {
	private final ModelPart root;
	public final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;
	private final PartPose rightArmPose, leftArmPose;

	public HumanoidModel(ModelPart root) {
		this.root = root;
		this.head = root.getChild("head");
		this.body = root.getChild("body");
		this.rightArm = root.getChild("right_arm");
		this.leftArm = root.getChild("left_arm");
		this.rightLeg = root.getChild("right_leg");
		this.leftLeg = root.getChild("left_leg");
		this.rightArmPose = rightArm.storePose();
		this.leftArmPose = leftArm.storePose();
	}

	public ModelPart root() { return root; }

	public void setupAnim(T state) {
		rightArm.loadPose(rightArmPose);
		leftArm.loadPose(leftArmPose);
		float swing = Mth.cos(state.walkAnimationPos * 0.6662F) * state.walkAnimationSpeed;
		rightArm.xRot = -swing;
		leftArm.xRot = swing;
		rightLeg.xRot = swing * 1.4F;
		leftLeg.xRot = -swing * 1.4F;
	}
}
