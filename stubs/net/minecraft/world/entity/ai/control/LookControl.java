// Stand-in for Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	private Vec3 wanted;

	public void setLookAt(Entity entity, float yMax, float xMax) { wanted = entity.position(); }
	public void setLookAt(double x, double y, double z) { wanted = new Vec3(x, y, z); }
}
