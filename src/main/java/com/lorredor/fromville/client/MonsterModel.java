/*
 * Builds a humanoid monster model that carries both wide and slim arms. create takes the head,
 * body and limbs from the player layer and two extra arms from the slim player layer, and puts all
 * eight under a new root. The constructor finds the extra arms by name. Each frame setupAnim shows
 * one arm set, chosen by the variant.
 */
package com.lorredor.fromville.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MonsterModel extends HumanoidModel<MonsterRenderState> {

    /**
     * Amount, in model units, by which the slim arms are lowered.
     */
    private static final float SLIM_ARM_DROP = 0.5F;

    private final ModelPart rightArmSlim;
    private final ModelPart leftArmSlim;

    private MonsterModel(ModelPart root) {
        super(root);
        this.rightArmSlim = root.getChild("right_arm_slim");
        this.leftArmSlim = root.getChild("left_arm_slim");
    }

    public static MonsterModel create(EntityRendererProvider.Context context) {
        ModelPart wide = context.bakeLayer(ModelLayers.PLAYER);
        ModelPart slim = context.bakeLayer(ModelLayers.PLAYER_SLIM);

        Map<String, ModelPart> parts = new HashMap<>();
        for (String name : List.of("head", "body", "right_arm", "left_arm", "right_leg", "left_leg")) {
            parts.put(name, wide.getChild(name));
        }

        // The slim arms come from the slim player model.
        parts.put("right_arm_slim", slim.getChild("right_arm"));
        parts.put("left_arm_slim", slim.getChild("left_arm"));

        // The root has no cubes of its own. Its child names must match the ones that HumanoidModel
        // and this constructor look up.
        return new MonsterModel(new ModelPart(List.of(), parts));
    }

    @Override
    public void setupAnim(MonsterRenderState state) {
        super.setupAnim(state);

        // Read every frame, so the visible arm set always follows the current variant.
        boolean slimArms = state.variant.slimArms();
        this.rightArm.visible = !slimArms;
        this.leftArm.visible = !slimArms;
        this.rightArmSlim.visible = slimArms;
        this.leftArmSlim.visible = slimArms;

        // The slim arms take the pose that the vanilla setup just placed on the wide arms. They
        // are then moved 0.5 units down on y, which keeps the swing the same with the arms lower.
        if (slimArms) {
            // Copy the pose computed by the vanilla model on the regular arm.
            this.rightArmSlim.loadPose(this.rightArm.storePose());
            this.leftArmSlim.loadPose(this.leftArm.storePose());
            this.rightArmSlim.y += SLIM_ARM_DROP;
            this.leftArmSlim.y += SLIM_ARM_DROP;
        }
    }
}
