// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType("minecraft:large_smoke");

	private ParticleTypes() {}
}
