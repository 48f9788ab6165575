// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot) {}
