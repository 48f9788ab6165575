// Stand-in for Minecraft, inert here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
	/**
	 * Does nothing here, unlike Minecraft's, which turns the mob's head.
	 */
	public void setLookAt(Entity entity, float yMax, float xMax) {}
	public void setLookAt(double x, double y, double z) {}
}
