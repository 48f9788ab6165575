// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState {
	public float walkAnimationPos;
	public float walkAnimationSpeed;
}
