// Stand-in for Minecraft.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType("minecraft:large_smoke");

	private ParticleTypes() {}
}
